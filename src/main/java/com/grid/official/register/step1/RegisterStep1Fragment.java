/*
 * Shows the first registration screen, which collects full name, gender, birth date and phone
 * number, checks them locally and sends them to a validation call. The constructor builds one date
 * picker launcher with its arguments bundle and two UTC date formats. onViewCreated wires the
 * policy link, the gender popup, the picker, the error-clearing watchers and the submit button
 * onto views found through findViewCached. A birth date travels as the picker's millisecond
 * selection, becomes display text in displayDateFormat, and is parsed back and reformatted with
 * apiDateFormat before the request. onDestroyView clears the view cache and the picker listeners
 * so a later view can be wired again from scratch.
 */
package com.grid.official.register.step1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.grid.official.R;

import app.analytics.AnalyticsLogger;
import app.error.ClickableLinkMovement;
import app.network.ApiClient;
import app.network.CommentApiService;
import app.register.navigation.RegisterStep1Callback;
import app.register.validation.ValidationStepOneResponse;
import app.util.AppUtilsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;

import material.datepicker.DatePickerConstraints;
import material.datepicker.DatePickerLauncher;
import material.datepicker.DatePickerMonth;

import retrofit2.Call;
public final class RegisterStep1Fragment extends Fragment {
   /**
    * The picker and formats are built once per fragment instance rather than per view, so they
    * survive view recreation while the listeners tied to views are re-added in onViewCreated.
    */
   public RegisterStep1Fragment() {
      // A single-date selector reports its choice as a Long of epoch milliseconds, which later
      // reaches the positive-button listener.
      DateSelector<Long> dateSelector = new SingleDateSelector();
      DatePickerConstraints constraints = new DatePickerConstraints.Builder().build();
      int titleTextResId = dateSelector.getDefaultTitleResId();
      // Opens the calendar on the current selection, today or the start of the allowed range
      if(constraints.openAt == null) {
         long start = constraints.start.timeInMillis;
         long end = constraints.end.timeInMillis;
         long selection;
         DatePickerMonth openAt;
         // The current selection is used only when it lies inside the inclusive range from start
         // to end. With no selected days, which is the case for a fresh selector, control falls to
         // the else branch.
         if(!dateSelector.getSelectedDays().isEmpty() && (selection = (Long)dateSelector.getSelectedDays().iterator().next()) >= start && selection <= end) {
            openAt = DatePickerMonth.create(selection);
         } else {
            long today = DatePickerMonth.current().timeInMillis;
            // If today lies outside the allowed range, the calendar opens at the range start
            // instead. For example, a range that ends last year opens at its first month.
            openAt = DatePickerMonth.create(start <= today && today <= end ? today : start);
         }
         constraints.openAt = openAt;
      }

      DatePickerLauncher<Long> picker = new DatePickerLauncher<>();
      // The selector, constraints, theme and title travel to the launcher in its arguments bundle
      // under string keys. The null title text and input mode 0 are passed exactly as written.
      Bundle arguments = new Bundle();
      arguments.putInt("OVERRIDE_THEME_RES_ID", R.style.MaterialCalendarTheme);
      arguments.putParcelable("DATE_SELECTOR_KEY", dateSelector);
      arguments.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
      arguments.putInt("TITLE_TEXT_RES_ID_KEY", titleTextResId);
      arguments.putCharSequence("TITLE_TEXT_KEY", null);
      arguments.putInt("INPUT_MODE_KEY", 0);
      picker.setArguments(arguments);
      this.datePicker = picker;

      Locale locale = Locale.US;
      // Both formats are pinned to Locale.US so the English month names written for display parse
      // back the same way on any device locale, and to UTC, where the picker's selection is the
      // chosen day's midnight.
      this.displayDateFormat = new SimpleDateFormat("dd MMMM yyyy", locale);
      this.apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
      this.displayDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      this.apiDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      // Reads the "fromPage" argument on first access. It yields null when the fragment has no
      // arguments bundle or the key is absent.
      this.fromPageValue = AppUtilsKt.lazy(() -> {
         Bundle fragmentArguments = RegisterStep1Fragment.this.getArguments();
         return fragmentArguments != null ? fragmentArguments.getString("fromPage") : null;
      });
      // The logger needs requireContext, so the first getValue must happen while the fragment is
      // attached, as it does at the end of onViewCreated.
      this.analyticsProvider = AppUtilsKt.lazy(() -> new AnalyticsLogger(RegisterStep1Fragment.this.requireContext()));
   }

   /**
    * Memoizes findViewById by id. It returns null while no view exists, and caches nothing in that
    * case, so early calls leave the cache intact.
    */
   public View findViewCached(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A null stored for an id not in the layout reads back the same as a miss, so that id is
      // looked up again on every call.
      View cached = (View)this.viewCache.get(id);
      if(cached == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }
         cached = root.findViewById(id);
         this.viewCache.put(id, cached);
      }

      return cached;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The picker outlives the view; onViewCreated adds its selection listener again.
      this.datePicker.onPositiveButtonClickListeners.clear();
      // The next view has new View objects, so cached entries would point into the destroyed
      // hierarchy if they were kept.
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   @Override
   @SuppressLint("ClickableViewAccessibility")
   public void onViewCreated(View view, Bundle savedInstanceState) {
      ((TextView)this.findViewCached(R.id.policy)).setText(HtmlCompat.fromHtml("Dengan menekan tombol \u201cLanjutkan\u201d, kamu menyetujui bahwa data dan informasi Nusa Net ID milikmu akan digunakan untuk memberikan layanan sesuai <font color=\"#007aff\">Kebijakan Data Pribadi Nusa Net.</font>", HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
      // The HTML colour is rebuilt into a SpannableString so an explicit colour span and a click
      // span can cover the same range. The span end is re-read from the view's current text length
      // each time.
      TextView policyView = (TextView)this.findViewCached(R.id.policy);
      CharSequence policyText = policyView.getText();
      SpannableString spannable = new SpannableString(policyText);
      Resources resources = this.getResources();
      Context context = this.getContext();
      // Without a context the colour is resolved with a null theme, which resolves no theme
      // attributes.
      Resources.Theme theme;
      if(context != null) {
         theme = context.getTheme();
      } else {
         theme = null;
      }

      // The policy name starts at this offset and runs to the end of the text
      int spanStart = 143;
      spannable.setSpan(new ForegroundColorSpan(resources.getColor(R.color.colorDodgerBlue, theme)), spanStart, ((TextView)this.findViewCached(R.id.policy)).getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // Tapping the policy name navigates to the web view destination with channel
      // "privacypolicy".
      ClickableSpan policyLink = new ClickableSpan() {
         @Override
         public void onClick(View textView) {
            NavController controller = NavHostFragment.findNavController(RegisterStep1Fragment.this);
            HashMap<String, String> arguments = new HashMap<>();
            arguments.put("channel", "privacypolicy");
            Bundle bundle = new Bundle();
            if(arguments.containsKey("channel")) {
               bundle.putString("channel", arguments.get("channel"));
            }

            controller.navigate(R.id.navigateToWebView, bundle, null);
         }
      };
      policyView = (TextView)this.findViewCached(R.id.policy);
      spannable.setSpan(policyLink, spanStart, policyView.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      policyView = (TextView)this.findViewCached(R.id.policy);
      // setText installs the spannable holding both spans, and the movement method set next is
      // what delivers taps to the ClickableSpan.
      policyView.setText(spannable);
      policyView = (TextView)this.findViewCached(R.id.policy);
      policyView.setMovementMethod(new ClickableLinkMovement());
      context = this.requireContext();
      // The popup lists genderOptions under the gender field. Choosing an entry writes its text
      // into the field, which fires the gender watcher and clears any error.
      ListPopupWindow genderPopup = new ListPopupWindow(context, null, R.attr.listPopupWindowStyle);
      genderPopup.setAnchorView((TextInputEditText)this.findViewCached(R.id.gender));
      genderPopup.setAdapter(new ArrayAdapter<>(this.requireContext(), R.layout.list_item, this.genderOptions));
      genderPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            ((TextInputEditText)RegisterStep1Fragment.this.findViewCached(R.id.gender)).setText(RegisterStep1Fragment.this.genderOptions.get(position));
            genderPopup.dismiss();
         }
      });
      ((TextInputEditText)this.findViewCached(R.id.gender)).setOnTouchListener(new View.OnTouchListener() {
         @Override
         public final boolean onTouch(View v, MotionEvent event) {
            // Only the release of a touch opens the popup. Other actions fall through to the
            // field's own handling, and returning true on ACTION_UP consumes the release so one
            // tap opens it once.
            if(event.getAction() == MotionEvent.ACTION_UP) {
               ((TextInputEditText)RegisterStep1Fragment.this.findViewCached(R.id.gender)).requestFocus();
               genderPopup.show();
               return true;
            }
            return false;
         }
      });
      ((TextInputEditText)this.findViewCached(R.id.userbirth)).setOnTouchListener(new View.OnTouchListener() {
         @Override
         public final boolean onTouch(View v, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_UP) {
               ((TextInputEditText)RegisterStep1Fragment.this.findViewCached(R.id.userbirth)).requestFocus();
               RegisterStep1Fragment fragment = RegisterStep1Fragment.this;
               // The picker is shown through the parent fragment manager under the tag "DATE".
               // Each tap on the birth field shows it again.
               fragment.datePicker.show(fragment.getParentFragmentManager(), "DATE");
               return true;
            }
            return false;
         }
      });
      // The selection millis are formatted in UTC, so for example 0L becomes "01 January 1970"
      // whatever the device time zone is.
      this.datePicker.onPositiveButtonClickListeners.add(new MaterialPickerOnPositiveButtonClickListener<Long>() {
         @Override
         public void onPositiveButtonClick(Long selection) {
            ((TextInputEditText)RegisterStep1Fragment.this.findViewCached(R.id.userbirth)).setText(RegisterStep1Fragment.this.displayDateFormat.format(selection));
         }
      });
      ((TextInputEditText)this.findViewCached(R.id.fullname)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
         }

         @Override
         public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // The error clears on any change, including text set by the popup or the picker.
            TextInputLayout layout = (TextInputLayout)RegisterStep1Fragment.this.findViewCached(R.id.fullname_layout);
            layout.setError(null);
         }
      });
      ((TextInputEditText)this.findViewCached(R.id.gender)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
         }

         @Override
         public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            TextInputLayout layout = (TextInputLayout)RegisterStep1Fragment.this.findViewCached(R.id.gender_layout);
            layout.setError(null);
         }
      });
      ((TextInputEditText)this.findViewCached(R.id.userbirth)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
         }

         @Override
         public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // The layout id userbith_layout is used exactly as spelled here and in the submit
            // handler.
            TextInputLayout layout = (TextInputLayout)RegisterStep1Fragment.this.findViewCached(R.id.userbith_layout);
            layout.setError(null);
         }
      });
      ((TextInputEditText)this.findViewCached(R.id.userphone)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
         }

         @Override
         public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            TextInputLayout layout = (TextInputLayout)RegisterStep1Fragment.this.findViewCached(R.id.userphone_layout);
            layout.setError(null);
         }
      });
      ((MaterialButton)this.findViewCached(R.id.next)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // All four errors are cleared first so only current failures show. Every field is then
            // checked without stopping at the first failure, so all messages appear together.
            try {
               TextInputLayout layout = (TextInputLayout)RegisterStep1Fragment.this.findViewCached(R.id.fullname_layout);
               layout.setError(null);
               layout = (TextInputLayout)RegisterStep1Fragment.this.findViewCached(R.id.gender_layout);
               layout.setError(null);
               layout = (TextInputLayout)RegisterStep1Fragment.this.findViewCached(R.id.userbith_layout);
               layout.setError(null);
               layout = (TextInputLayout)RegisterStep1Fragment.this.findViewCached(R.id.userphone_layout);
               layout.setError(null);
               AppCompatEditText input = (TextInputEditText)RegisterStep1Fragment.this.findViewCached(R.id.fullname);
               CharSequence text = input.getText();
               boolean isEmpty;
               // Null and empty text both count as empty, while whitespace-only text counts as
               // filled.
               if(text != null && text.length() != 0) {
                  isEmpty = false;
               } else {
                  isEmpty = true;
               }

               boolean isValid = true;
               if(isEmpty) {
                  layout = (TextInputLayout)RegisterStep1Fragment.this.findViewCached(R.id.fullname_layout);
                  layout.setError(RegisterStep1Fragment.this.getResources().getString(R.string.fullname_errormessage));
                  isValid = false;
               }

               input = (TextInputEditText)RegisterStep1Fragment.this.findViewCached(R.id.gender);
               text = input.getText();
               if(text != null && text.length() != 0) {
                  isEmpty = false;
               } else {
                  isEmpty = true;
               }

               if(isEmpty) {
                  layout = (TextInputLayout)RegisterStep1Fragment.this.findViewCached(R.id.gender_layout);
                  layout.setError(RegisterStep1Fragment.this.getResources().getString(R.string.gender_errormessage));
                  isValid = false;
               }

               input = (TextInputEditText)RegisterStep1Fragment.this.findViewCached(R.id.userbirth);
               text = input.getText();
               if(text != null && text.length() != 0) {
                  isEmpty = false;
               } else {
                  isEmpty = true;
               }

               if(isEmpty) {
                  layout = (TextInputLayout)RegisterStep1Fragment.this.findViewCached(R.id.userbith_layout);
                  layout.setError(RegisterStep1Fragment.this.getResources().getString(R.string.birth_errormessage));
                  isValid = false;
               }

               // Only the length is checked, and any characters count: a 7-character entry fails
               // and an 8-character entry passes, whatever its content.
               input = (TextInputEditText)RegisterStep1Fragment.this.findViewCached(R.id.userphone);
               text = input.getText();
               if(text != null && text.length() != 0) {
                  isEmpty = false;
               } else {
                  isEmpty = true;
               }

               // Phone numbers need at least 8 characters
               if(isEmpty || ((TextInputEditText)RegisterStep1Fragment.this.findViewCached(R.id.userphone)).getText().length() < 8) {
                  layout = (TextInputLayout)RegisterStep1Fragment.this.findViewCached(R.id.userphone_layout);
                  layout.setError(RegisterStep1Fragment.this.getResources().getString(R.string.phone_errormessage));
                  isValid = false;
               }

               // The request is made only when every check passed. Otherwise the handler ends with
               // the errors shown.
               if(isValid) {
                  RegisterStep1Fragment fragment = RegisterStep1Fragment.this;
                  input = (TextInputEditText)fragment.findViewCached(R.id.fullname);
                  String fullname = String.valueOf(input.getText());
                  input = (TextInputEditText)RegisterStep1Fragment.this.findViewCached(R.id.gender);
                  String gender = String.valueOf(input.getText());
                  SimpleDateFormat apiFormat = fragment.apiDateFormat;
                  SimpleDateFormat displayFormat = fragment.displayDateFormat;
                  input = (TextInputEditText)fragment.findViewCached(R.id.userbirth);
                  // The display text is parsed back and reformatted, so for example "05 March
                  // 2001" becomes "2001-03-05". Both formats use UTC, so the day does not shift.
                  // Text that does not match the pattern throws ParseException, which leaves
                  // through the catch below.
                  Date birthDate = displayFormat.parse(String.valueOf(input.getText()));
                  Objects.requireNonNull(birthDate);
                  String birthDateText = apiFormat.format(birthDate);
                  input = (TextInputEditText)RegisterStep1Fragment.this.findViewCached(R.id.userphone);
                  String phone = String.valueOf(input.getText());
                  CommentApiService apiService = fragment.apiClient.apiService;
                  // When there is no service or no call, nothing is sent and no message is shown.
                  if(apiService != null) {
                     // The API expects the gender as its lower-case first letter
                     Call<ValidationStepOneResponse> call = apiService.validateStep1(fullname, String.valueOf(Character.toLowerCase(gender.charAt(0))), birthDateText, phone);
                     if(call != null) {
                        // The callback gets the fragment and the full gender text, not the single
                        // letter, together with the birth date already in API format.
                        call.enqueue(new RegisterStep1Callback(fragment, fullname, gender, birthDateText, phone));
                     }
                  }
               }
            } catch (Throwable thrown) {
               // Every failure in the handler, checked or runtime, leaves onClick as the original
               // throwable.
               throw sneakyThrow(thrown);
            }

         }

         // Rethrows checked exceptions such as ParseException without wrapping them
         @SuppressWarnings("unchecked")
         private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      });
      ((AnalyticsLogger)this.analyticsProvider.getValue()).logOpenScreen("Register Step 1", "");
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.fragment_register_one, container, false);
   }

   public final kotlin.Lazy fromPageValue;
   /**
    * Raw map from Integer id to View. It is created on first lookup and emptied in onDestroyView.
    */
   public HashMap viewCache;

   public final kotlin.Lazy analyticsProvider;
   /**
    * The list order sets popup positions, and the first letter of each entry becomes the gender
    * value sent to the API.
    */
   public final List<String> genderOptions = CollectionsKt.listOf(new String[]{"Laki-laki", "Perempuan"});
   public ApiClient apiClient = new ApiClient();
   /**
    * One launcher lives for the whole fragment. Its positive-button listener is added in each
    * onViewCreated and cleared in onDestroyView, so one view's listener is active at a time.
    */
   public final DatePickerLauncher<Long> datePicker;
   /**
    * Yields the "yyyy-MM-dd" text sent in the validation request.
    */
   public final SimpleDateFormat apiDateFormat;

   /**
    * Writes the "dd MMMM yyyy" text in the birth field and parses it back on submit. Both
    * directions must use this same pattern for the round trip to work.
    */
   public final SimpleDateFormat displayDateFormat;
}
