/*
 * Drives a login screen hosted in a navigation graph, offering Google sign-in, email/password
 * login, and links to registration, forgot-password and privacy-policy pages. Google sign-in
 * starts from a button click, returns through onActivityResult, and is forwarded as a JSON payload
 * to the social-auth API. Email login validates both fields, hashes the password and calls the
 * email-login API. Both requests hand their responses to callback objects that receive this
 * fragment. A shared loading overlay (load_layout) is shown when a request starts and hidden here
 * on local failures. returnToSource pops back to the previous screen and can leave it a flag
 * saying what to do next.
 */
package com.grid.official.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsLogger
import app.login.callback.AccountLoginCallback as EmailLoginCallback
import app.login.callback.GoogleLoginCallback
import app.network.ApiClient
import app.util.isValidEmail
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.SignInButton
import com.google.android.gms.tagmanager.TagManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.grid.official.R
import com.grid.official.firebase.GridFirebaseMessagingService
import com.grid.official.onboarding.ObActivity
import org.json.JSONException
import org.json.JSONObject

class LoginFragment : Fragment() {
    /**
     * Set in onCreate, so it must not be read earlier; the companion getter would then throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    val apiClient = ApiClient()
    @JvmField val notificationHelper = app.error.NotificationHelper()
    /**
     * The same code is passed to startActivityForResult and checked in onActivityResult, so
     * results for any other request are ignored.
     */
    private val requestCode = 1
    /**
     * Read once from the fragment arguments on first use; null when there are no arguments or no
     * "fromPage" entry.
     */
    private val fromPage: String? by lazy { arguments?.getString("fromPage") }
    private val messagingService = GridFirebaseMessagingService()

    /**
     * Lazy because requireContext throws before the fragment is attached; the first use is in
     * onViewCreated.
     */
    private val analytics: AnalyticsLogger by lazy {
        AnalyticsLogger(requireContext())
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // Task.result throws when sign-in failed, so that case lands in the outer
                    // catch, which hides the overlay and shows a toast.
                    val account = task.result!!
                    val id = account.id
                    val name = account.displayName
                    val email = account.email
                    // The photo URL is not part of the JSON payload; it goes to the callback
                    // separately, and is an empty string when the account has none.
                    val photo = if (account.photoUrl != null) account.photoUrl.toString()
                                else ""
                    // JSONObject.put with a null value removes the key, so an id, name or email
                    // the account lacks is simply left out of the payload.
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", id);
                        jsonObject.put("name", name);
                        jsonObject.put("email", email);
                    } catch ( e: JSONException) {
                        e.printStackTrace();
                    }

                    val authJson = jsonObject.toString()

                    var source = "mobile_apps"
                    var apiKey = "Z3JpZA=="

                    // getAppApi may return null, in which case the safe call skips the request
                    // entirely.
                    var call = apiClient.getAppApi()?.socialAuth(
                        "google",
                        authJson,
                        apiKey,
                        source
                    )
                    // Handling of the server response, success or error, is left to
                    // GoogleLoginCallback.
                    call?.enqueue(GoogleLoginCallback(this, photo))
                } catch (e: Exception) {
                    e.printStackTrace()
                    requireView().findViewById<RelativeLayout>(R.id.load_layout).setVisibility(View.GONE)
                    Toast.makeText(context, R.string.snackbar_login_failed, Toast.LENGTH_SHORT).show()
                }
            } else {
                // A cancelled or failed sign-in picker only hides the overlay and shows no
                // message.
                requireView().findViewById<RelativeLayout>(R.id.load_layout).setVisibility(View.GONE)
            }
        }
    }

    /**
     * Maps fromPage to a flag for the previous screen, then pops back. For example, "obsource"
     * sets update_source to true. A null or unknown value sets no flag but still pops.
     */
    fun returnToSource() {
        val pageValue = fromPage
        val navController = NavHostFragment.findNavController(this)

        if (pageValue != null) {
            val key = when (pageValue) {
                "onboardinglogin" -> "navigate_next"
                "obsource" -> "update_source"
                "obcategory" -> "update_category"
                else -> null
            }

            // Flag for the previous screen telling it what to do after login
            if (key != null) {
                // Must run before popBackStack while the previous entry is still reachable; when
                // this fragment is the first entry, previousBackStackEntry is null and the flag is
                // skipped.
                navController.previousBackStackEntry?.savedStateHandle?.set(key, true)
            }
        }

        navController.popBackStack() // Kembali ke fragment sebelumnya
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)

        val dataLayer = TagManager.getInstance(context).dataLayer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requesting email is what makes account.email available in onActivityResult.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_login, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs whenever the view is torn down, including when navigating away to another screen.
        notificationHelper.hideKeyboard(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val signInButton = view.findViewById<SignInButton>(R.id.loginGoogleLoginButton)
        signInButton.setOnClickListener {
            try {
                // The overlay stays visible until onActivityResult hides it on failure or
                // cancellation.
                requireView().findViewById<RelativeLayout>(R.id.load_layout).setVisibility(View.VISIBLE)
                val signInIntent = googleSignInClient.signInIntent
                startActivityForResult(signInIntent, requestCode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val emailInputLayout = view.findViewById<TextInputLayout>(R.id.loginEmail)
        // Typing clears any error shown on the field, so an error disappears as soon as the user
        // edits the field.
        emailInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<TextInputLayout>(R.id.loginEmail).error = null
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        val passwordInputLayout = view.findViewById<TextInputLayout>(R.id.loginPassword)
        passwordInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<TextInputLayout>(R.id.loginPassword).error = null
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        val button = view.findViewById<Button>(R.id.loginLoginButton)

        button.setOnClickListener {
            // Both fields are checked independently, so both errors can show at once.
            var isValid = true
            requireView().findViewById<TextInputLayout>(R.id.loginPassword).error = null
            requireView().findViewById<TextInputLayout>(R.id.loginEmail).error = null

            // isNullOrBlank treats whitespace-only input as empty.
            if (requireView().findViewById<TextInputLayout>(R.id.loginEmail).editText?.text.isNullOrBlank()) {
                requireView().findViewById<TextInputLayout>(R.id.loginEmail).error = "Contoso Id harus diisi"
                isValid = false
            }

            if (requireView().findViewById<TextInputLayout>(R.id.loginPassword).editText?.text.isNullOrBlank()) {
                requireView().findViewById<TextInputLayout>(R.id.loginPassword).error = resources.getString(
                    R.string.dialog_login_error_message2)
                isValid = false
            }

            if (isValid) {
                notificationHelper.hideKeyboard(activity)
                requireView().findViewById<RelativeLayout>(R.id.load_layout).setVisibility(View.VISIBLE)
                // The template turns a null editText into the text "null", which then fails the
                // email check.
                val email = """${requireView().findViewById<TextInputLayout>(R.id.loginEmail).editText?.text}"""
                val password = """${requireView().findViewById<TextInputLayout>(R.id.loginPassword).editText?.text}"""
                requireView().findViewById<TextView>(R.id.errorMessage).visibility = View.INVISIBLE

                // The format check runs only after both fields are non-blank; on failure no
                // request is sent, so the overlay is hidden again here.
                if (!email.isValidEmail()) {
                    requireView().findViewById<TextInputLayout>(R.id.loginEmail).error = resources.getString(
                        R.string.dialog_login_error_message1)
                    requireView().findViewById<RelativeLayout>(R.id.load_layout).setVisibility(View.GONE)
                } else {
                    try {
                        // The server receives the password as 32 lowercase hex characters rather
                        // than plain text.
                        val hashedPassword = password.md5()

                        var call = apiClient.getAppApi()?.loginWithEmail(
                            email,
                            hashedPassword,
                            "grid_aggregator",
                            "0",
                            ""
                        )
                        // Handling of the server response is left to EmailLoginCallback, which
                        // receives this fragment.
                        call?.enqueue(EmailLoginCallback(this))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        val registerButton: TextView = view.findViewById(R.id.newregister)

        registerButton.setOnClickListener {
            val navController = NavHostFragment.findNavController(this)
            val bundle = Bundle().apply {
                // The map always contains the key, so putString always runs; a null fromPage is
                // forwarded as the text "null".
                if (
                    mapOf<String, String>(
                        "fromPage" to "${fromPage}"
                    ).containsKey("fromPage")
                ) {
                    putString("fromPage", mapOf<String, String>(
                        "fromPage" to "${fromPage}"
                    )["fromPage"])
                }
            }

            val action = R.id.navigateToRegister

            navController.navigate(action, bundle)
        }

        val forgotPasswordButton: TextView = view.findViewById(R.id.forgotpassword)
        forgotPasswordButton.setOnClickListener {
            val navController = NavHostFragment.findNavController(this)
            val bundle = Bundle().apply {
                // The web view destination receives "forgotpassword" as its channel.
                if (
                    mapOf<String, String>(
                        "channel" to "forgotpassword"
                    ).containsKey("channel")
                ) {
                    putString("channel", mapOf<String, String>(
                        "channel" to "forgotpassword"
                    )["channel"])
                }
            }

            val action = R.id.navigateToWebView

            navController.navigate(action, bundle)
        }

        val kebijakanPrivasiButton: TextView = view.findViewById(R.id.privacypolicy)
        kebijakanPrivasiButton.setOnClickListener {
            val navController = NavHostFragment.findNavController(this)
            val bundle = Bundle().apply {
                // Same destination as forgot password, told apart only by the channel value
                // "privacypolicy".
                if (
                    mapOf<String, String>(
                        "channel" to "privacypolicy"
                    ).containsKey("channel")
                ) {
                    putString("channel", mapOf<String, String>(
                        "channel" to "privacypolicy"
                    )["channel"])
                }
            }

            val action = R.id.navigateToWebView

            navController.navigate(action, bundle)
        }

        val nextButton: MaterialButton = view.findViewById(R.id.next)
        // Skips login entirely: subscribes to notifications, then asks the host to open the main
        // screen. The cast throws ClassCastException if the fragment is hosted by another
        // activity.
        nextButton.setOnClickListener {
            messagingService.subscribeToNotifications()
            (activity as ObActivity).openMainActivity()
        }

        // Logged on every view creation, including when the user returns to this screen from the
        // back stack.
        analytics.logOpenScreen("Login", "")
    }

    /**
     * Returns null when the view is gone, unlike requireView, which throws.
     */
    fun findViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        // Expose private members to callers outside the class; the first getAnalytics call creates
        // the logger lazily.
        @JvmStatic fun getAnalytics(fragment: LoginFragment): AnalyticsLogger = fragment.analytics
        @JvmStatic fun getGoogleSignInClient(fragment: LoginFragment): GoogleSignInClient = fragment.googleSignInClient
    }

    /**
     * Hashes the string's bytes (UTF-8 on Android) and formats each byte as two hex digits, so a
     * byte 0x0a becomes "0a" and the result is always 32 characters.
     */
    private fun String.md5(): String {
        val md = java.security.MessageDigest.getInstance("MD5")
        val digest = md.digest(this.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

}
