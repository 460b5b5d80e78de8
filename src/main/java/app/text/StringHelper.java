/*
 * Small static helpers, each standing alone with no shared state. They build strings with
 * StringBuilder or concatenation and log some of them through android.util.Log. Others compute
 * fixed integer and float formulas, check a Retrofit response, and read a binder from a Parcel.
 * Helpers that take a StringBuilder change it in place, and most return its whole contents, not
 * just the text they add.
 */
package app.text;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Response;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    /**
     * The caller's builder keeps the three appended parts. The warning logs everything in it,
     * including any earlier text.
     */
    public static void appendAndWarn(StringBuilder sb, String part1, String part2, String part3, String tag) {
        sb.append(part1).append(part2).append(part3);
        Log.w(tag, sb.toString());
    }

    /**
     * call goes only to the check. The result comes solely from response.
     */
    public static boolean checkedIsSuccessful(Call call, String callName, Response response, String responseName) {
        // call is checked first, so a null call throws before response is looked at.
        Intrinsics.checkNotNullParameter(call, callName);
        Intrinsics.checkNotNullParameter(response, responseName);
        return response.isSuccessful();
    }

    public static int lengthWithOffset(String text, int extra) {
        // String.valueOf turns a null text into "null", so lengthWithOffset(null, 2) returns 4 + 2
        // = 6 instead of throwing.
        return String.valueOf(text).length() + extra;
    }

    public static Integer lengthMinus(String s, int offset) {
        // The result is boxed. A null s throws NullPointerException. For example,
        // lengthMinus("abc", 1) returns 2.
        return s.length() - offset;
    }

    public static String buildStringWithNumber(int capacity, String prefix, int number) {
        // capacity only sizes the builder's first buffer and never limits the output.
        // buildStringWithNumber(4, "id=", 42) still gives "id=42".
        return new StringBuilder(capacity).append(prefix).append(number).toString();
    }

    public static String buildStringWithTwoNumbers(int capacity, String str1, int num1, String str2, int num2) {
        return new StringBuilder(capacity).append(str1).append(num1).append(str2).append(num2).toString();
    }

    public static float scaleOffset(float value, float min, float max, float offset) {
        // max acts as a multiplier here, not an upper bound. For value 5, min 2, max 3 and offset
        // 1, the result is (5 - 2) * 3 + 1 = 10.
        return ((value - min) * max) + offset;
    }

    public static int sumFour(int a, int b, int c, int d) {
        // int addition wraps silently on overflow.
        return a + b + c + d;
    }

    public static String concatThree(int capacity, String str1, String str2, String str3) {
        return new StringBuilder(capacity).append(str1).append(str2).append(str3).toString();
    }

    public static String appendViewDescription(RecyclerView recyclerView, StringBuilder logBuilder) {
        // Appends a leading space, then the string forms of the view, adapter, layout manager and
        // context. A missing adapter or layout manager appears as "null".
        logBuilder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return logBuilder.toString();
    }

    public static String appendClassNames(Class clazz, StringBuilder builder, String middle, String suffix) {
        // The simple name appears twice. For String.class with middle ", " and suffix ".", the
        // result is "String, String.".
        return builder.append(clazz.getSimpleName()).append(middle).append(clazz.getSimpleName()).append(suffix).toString();
    }

    public static String substringTo(Integer end, String text, int index, String expression) {
        // end must be non-null before it is unboxed. substring then throws if index > end or end >
        // text length. For "hello" with index 1 and end 3, the result is "el".
        Intrinsics.checkNotNull(end);
        String result = text.substring(index, end.intValue());
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }

    public static String concatInt(String prefix, int number) {
        return prefix + number;
    }

    public static String concatLong(String prefix, long number) {
        return prefix + number;
    }

    public static String concatFragment(String str1, Fragment fragment, String str2) {
        // A null fragment is rendered as "null", not rejected.
        return str1 + fragment + str2;
    }

    public static String concatTwo(String str1, String str2) {
        return str1 + str2;
    }

    public static String concatType(String str1, Type type) {
        return str1 + type;
    }

    public static int scaleSumPlus(int num1, int num2, int multiplier, int offset) {
        // For 2, 3, 4 and 1, the result is (2 + 3) * 4 + 1 = 21.
        return (num1 + num2) * multiplier + offset;
    }

    /**
     * This and the three appendX helpers below return the builder's full contents, including any
     * text it held before the call.
     */
    public static String appendIntAndString(StringBuilder builder, int num, String str) {
        builder.append(num);
        builder.append(str);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String str1, String str2, String str3) {
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }

    public static String appendFour(StringBuilder builder, String part1, String part2, String part3, String part4) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        builder.append(part4);
        return builder.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String positionSuffix) {
        // The parser's position description is added before the suffix.
        builder.append(parser.getPositionDescription());
        builder.append(positionSuffix);
        return builder.toString();
    }

    public static StringBuilder newBuilderWithAppend(int capacity, String value) {
        return new StringBuilder(capacity).append(value);
    }

    public static StringBuilder newBuilderFrom(String value) {
        return new StringBuilder().append(value);
    }

    /**
     * second is appended as decimal digits. For "a", 7 and "b", the result holds "a7b".
     */
    public static StringBuilder newBuilderFromParts(String first, int second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static StringBuilder newBuilderTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static int scaleDivide(int value, int factor, int divisor, int offset) {
        // The multiply comes before the integer division, so value 7, factor 3, divisor 2 and
        // offset 1 give 21 / 2 = 10, then 11. A divisor of 0 throws ArithmeticException.
        return (value * factor / divisor) + offset;
    }

    public static void appendFragmentAndLogDebug(StringBuilder sb, Fragment fragment, String tag) {
        // Logs the builder's whole contents at debug level, after the fragment's string form is
        // appended.
        sb.append(fragment);
        Log.d(tag, sb.toString());
    }

    public static void appendQuietly(StringBuilder builder, String pre, String mid, String mid2, String post) {
        // Returns nothing. The caller reads the result from its own builder.
        builder.append(pre).append(mid).append(mid2).append(post);
    }

    public static String concatAll(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The returned RemoteException carries neither message nor cause. They are only logged, at
     * warning level under the tag "RemoteException".
     */
    public static RemoteException createRemoteException(String message, Throwable cause) {
        Log.w("RemoteException", message, cause);
        return new RemoteException();
    }

    /**
     * The binder is read before recycle, and the parcel must not be used after this call. If asInterface
     * throws, the parcel is not recycled.
     */
    public static IObjectWrapper readBinderAndRecycle(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(binder);
        parcel.recycle();
        return result;
    }


}
