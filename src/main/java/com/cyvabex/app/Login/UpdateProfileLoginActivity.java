/*
 * Collects the remaining profile details a user must supply after signing in, checks them, sends
 * them to the server, then confirms the result before moving on. onCreate verifies the layout's
 * views, builds the binding, prefills the form from the stored session profile and the "email"
 * intent extra, and requests the state catalogue. validateAndSubmit checks the fields in a fixed
 * order and, when all pass, sends an update tagged "updateUser". The ApiCallback methods receive
 * every reply. success chains the update into a lookup tagged "getUserByMail", and that lookup
 * either stores the profile and opens the newsletter screen or retries the submission once.
 */
package com.cyvabex.app.Login;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.home.NewsletterActivity;
import com.cyvabex.th.Tools.InstantAutoComplete;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityClickListener;
import com.cyvabex.th.MyTools;
import unnamed.ActivityUpdateProfileLoginBinding;
import unnamed.AnalyticsEvents;
import unnamed.ApiCallback;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.Checks;
import unnamed.ClickListenerFactory;
import com.cyvabex.th.Services.API.Models.User.RequestUpdateUser;
import unnamed.DropdownFocusChangeListener;
import unnamed.DropdownItemClickListener;
import unnamed.EmptyChecker;
import unnamed.EncodedPayload;
import unnamed.InputFilterFactory;
import unnamed.ProfileHolder;
import unnamed.ProgressIndicatorDrawable;
import unnamed.SessionManager2;
import unnamed.StateItemClickListener;
import unnamed.StateList;
import com.cyvabex.th.Services.API.API;
import unnamed.UserProfile2;
import unnamed.ViewFinder;

/**
 * Acts as the callback for its own API calls. The tag given to each ApiCaller.call comes back as
 * callTypeMethod and selects the branch in success.
 */
public class UpdateProfileLoginActivity extends AppCompatActivity implements ApiCallback {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Shared session holder. Its userObject, orderId and loginType feed both the prefill and every
     * request.
     */
    public SessionManager2 sessionManager;
    public SpinKitView progressView;
    public AnalyticsEvents dialogHelper;
    /**
     * The state picked from the dropdown. validateAndSubmit only reads it, refuses to submit while
     * it is null, and sends its code as the state registration.
     */
    public StateList.StateItem selectedState;
    public String selectedValue;
    public String userEmail = "";
    /**
     * Limits the automatic retry in success to one, so a lookup that keeps returning an empty
     * first name cannot loop between submit and lookup.
     */
    private boolean resubmitted;
    /**
     * Catalogue entries in the order the server returned them. stateNames is sorted, so a position
     * in the dropdown is not a position in this list.
     */
    public final ArrayList<StateList.StateItem> states = new ArrayList<>();
    public final ArrayList<TextInputLayout> inputLayouts = new ArrayList<>();
    public final ArrayList<TextInputEditText> textInputs = new ArrayList<>();
    public ArrayList<String> stateNames = new ArrayList<>();
    public final ArrayList<String> genderOptions = new ArrayList<>();

    public ActivityUpdateProfileLoginBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent so the root can be checked first and then passed to
        // setContentView as is.
        View rootView = getLayoutInflater().inflate(R.layout.activity_update_profile_login, null, false);

        // Every required view must be present before the binding is built
        int missingId = R.id.Rl_privacy;
        // missingId is set before each lookup, so breaking out leaves it naming the first view not
        // found. binding is assigned only when every lookup succeeds. Some ids are only checked
        // for presence and are not passed to the binding.
        bind:
        {
            if ((RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.Rl_privacy) == null) break bind;
            missingId = R.id.Rl_terms;
            if ((RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.Rl_terms) == null) break bind;
            missingId = R.id.arrow;
            ImageView arrow = (ImageView) ViewFinder.findChildViewById(rootView, R.id.arrow);
            if (arrow == null) break bind;
            missingId = R.id.btnUpdate;
            Button btnUpdate = (Button) ViewFinder.findChildViewById(rootView, R.id.btnUpdate);
            if (btnUpdate == null) break bind;
            missingId = R.id.cb_privacy;
            CheckBox cbPrivacy = (CheckBox) ViewFinder.findChildViewById(rootView, R.id.cb_privacy);
            if (cbPrivacy == null) break bind;
            missingId = R.id.cb_Terms;
            CheckBox cbTerms = (CheckBox) ViewFinder.findChildViewById(rootView, R.id.cb_Terms);
            if (cbTerms == null) break bind;
            missingId = R.id.edit_gender;
            InstantAutoComplete editGender = (InstantAutoComplete) ViewFinder.findChildViewById(rootView, R.id.edit_gender);
            if (editGender == null) break bind;
            missingId = R.id.header;
            if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.header) == null) break bind;
            missingId = R.id.llCb_privacy;
            if ((LinearLayout) ViewFinder.findChildViewById(rootView, R.id.llCb_privacy) == null) break bind;
            missingId = R.id.llCb_terms;
            if ((LinearLayout) ViewFinder.findChildViewById(rootView, R.id.llCb_terms) == null) break bind;
            missingId = R.id.material_gender;
            TextInputLayout materialGender = (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.material_gender);
            if (materialGender == null) break bind;
            missingId = R.id.progress;
            SpinKitView progress = (SpinKitView) ViewFinder.findChildViewById(rootView, R.id.progress);
            if (progress == null) break bind;
            missingId = R.id.textErrorPrivacy;
            TextView textErrorPrivacy = (TextView) ViewFinder.findChildViewById(rootView, R.id.textErrorPrivacy);
            if (textErrorPrivacy == null) break bind;
            missingId = R.id.textErrorTerms;
            TextView textErrorTerms = (TextView) ViewFinder.findChildViewById(rootView, R.id.textErrorTerms);
            if (textErrorTerms == null) break bind;
            missingId = R.id.textView29;
            if ((TextView) ViewFinder.findChildViewById(rootView, R.id.textView29) == null) break bind;
            missingId = R.id.textinput_2_edittext;
            TextInputEditText textinput2Edittext = (TextInputEditText) ViewFinder.findChildViewById(rootView, R.id.textinput_2_edittext);
            if (textinput2Edittext == null) break bind;
            missingId = R.id.tilDate;
            TextInputLayout tilDate = (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.tilDate);
            if (tilDate == null) break bind;
            missingId = R.id.tilLastName;
            TextInputLayout tilLastName = (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.tilLastName);
            if (tilLastName == null) break bind;
            missingId = R.id.tilMail;
            TextInputLayout tilMail = (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.tilMail);
            if (tilMail == null) break bind;
            missingId = R.id.tilNombre;
            TextInputLayout tilNombre = (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.tilNombre);
            if (tilNombre == null) break bind;
            missingId = R.id.tilPhone;
            TextInputLayout tilPhone = (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.tilPhone);
            if (tilPhone == null) break bind;
            missingId = R.id.tilPostal;
            TextInputLayout tilPostal = (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.tilPostal);
            if (tilPostal == null) break bind;
            missingId = R.id.tilState;
            TextInputLayout tilState = (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.tilState);
            if (tilState == null) break bind;
            missingId = R.id.title;
            if ((TextView) ViewFinder.findChildViewById(rootView, R.id.title) == null) break bind;
            missingId = R.id.txtDate;
            TextInputEditText txtDate = (TextInputEditText) ViewFinder.findChildViewById(rootView, R.id.txtDate);
            if (txtDate == null) break bind;
            missingId = R.id.txtLastName;
            TextInputEditText txtLastName = (TextInputEditText) ViewFinder.findChildViewById(rootView, R.id.txtLastName);
            if (txtLastName == null) break bind;
            missingId = R.id.txtNombre;
            TextInputEditText txtNombre = (TextInputEditText) ViewFinder.findChildViewById(rootView, R.id.txtNombre);
            if (txtNombre == null) break bind;
            missingId = R.id.txtPhone;
            TextInputEditText txtPhone = (TextInputEditText) ViewFinder.findChildViewById(rootView, R.id.txtPhone);
            if (txtPhone == null) break bind;
            missingId = R.id.txtPostal;
            TextInputEditText txtPostal = (TextInputEditText) ViewFinder.findChildViewById(rootView, R.id.txtPostal);
            if (txtPostal == null) break bind;
            missingId = R.id.txtPrivacy;
            TextView txtPrivacy = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtPrivacy);
            if (txtPrivacy == null) break bind;
            missingId = R.id.txtState;
            InstantAutoComplete txtState = (InstantAutoComplete) ViewFinder.findChildViewById(rootView, R.id.txtState);
            if (txtState == null) break bind;
            missingId = R.id.txtTerms;
            TextView txtTerms = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtTerms);
            if (txtTerms == null) break bind;

            // The root is cast to ConstraintLayout here, so the layout's root must be that type.
            binding = new ActivityUpdateProfileLoginBinding((ConstraintLayout) rootView,
                    arrow, btnUpdate, cbPrivacy, cbTerms, editGender,
                    materialGender, progress, textErrorPrivacy, textErrorTerms, textinput2Edittext,
                    tilDate, tilLastName, tilMail, tilNombre,
                    tilPhone, tilPostal, tilState, txtDate, txtLastName,
                    txtNombre, txtPhone, txtPostal, txtPrivacy, txtState,
                    txtTerms);
        }
        // A null binding means the block was left early. Checks.fail reports the missing resource
        // name, and the return keeps the activity from setting content or touching binding below.
        if (binding == null) {
            Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            return;
        }

        setContentView(rootView);

        sessionManager = SessionManager2.getInstance2();

        // Replaces the shared static listener that this class uses for loading, date formatting
        // and navigation. Every later call on BaseActivity.listener depends on this assignment.
        BaseActivity.listener = new MyTools();

        Intent intent = getIntent();

        // getStringExtra returns null when the key is absent, so with extras present but no
        // "email" key, userEmail becomes null rather than "". Any exception here leaves the screen
        // through onBackPressed.
        try{
            if (intent.getExtras() != null) {
                userEmail = intent.getStringExtra("email");
                intent.getStringExtra("password");
            }
        }catch (Exception ex){
            onBackPressed();
        }

        Window window = getWindow();
        View decorView = window.getDecorView();

        // Masking uiMode keeps only the night bits, so other configuration bits cannot change the
        // comparison.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // In night mode, flag 0 clears the light-bar flags so system icons draw light on the black
        // bars. Otherwise both light flags make the icons draw dark on the white bars.
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            window.setStatusBarColor(getColor(R.color.black)); // Tu color personalizado para modo oscuro
            window.setNavigationBarColor(getColor(R.color.black));
            decorView.setSystemUiVisibility(0);
        } else {
            window.setStatusBarColor(getColor(R.color.white));
            window.setNavigationBarColor(getColor(R.color.white));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        // Used only in error, to record server error messages.
        dialogHelper = new AnalyticsEvents(this);

        progressView = binding.progress;
        // The spinner stays in the layout and is shown and hidden through showLoading and
        // hideLoading around each request.
        progressView.setIndeterminateDrawable(new ProgressIndicatorDrawable(2));

        // TYPE_NULL keeps the soft keyboard from opening, so the field takes no typed text.
        binding.editGender.setInputType(InputType.TYPE_NULL);
        binding.editGender.setInputType(InputType.TYPE_NULL);

        genderOptions.add("Masculino");
        genderOptions.add("Femenino");

        // Adapter over the two gender options. The gender field and its layout are hidden right
        // after, so they stay out of view, and validateAndSubmit never checks them.
        ArrayAdapter<String> statesAdapter = new ArrayAdapter<>(this, R.layout.catalogue_item, genderOptions);
        binding.editGender.setAdapter(statesAdapter);
        binding.editGender.setOnFocusChangeListener(new DropdownFocusChangeListener(4, this));

        binding.editGender.setOnItemClickListener(new DropdownItemClickListener(4, this));

        binding.editGender.setVisibility(View.GONE);
        binding.materialGender.setVisibility(View.GONE);

        // Both checkboxes get the same drawable. Their labels get 20 pixels of left padding to
        // separate the text from the box.
        binding.cbPrivacy.setButtonDrawable(getResources().getDrawable(R.drawable.custom_checkbox));
        binding.txtPrivacy.setPadding(20,0,0,0);
        binding.cbTerms.setButtonDrawable(getResources().getDrawable(R.drawable.custom_checkbox));
        binding.txtTerms.setPadding(20,0,0,0);

        // Label clicks use separate listener instances told apart by 0 for terms and 1 for
        // privacy. The arrow below uses 2.
        binding.txtTerms.setOnClickListener(new ActivityClickListener(this, 0));

        binding.txtPrivacy.setOnClickListener(new ActivityClickListener(this, 1));

        // Length caps passed per field: 50 for names and date, 100 for email, 10 for phone and 5
        // for postal code. validateAndSubmit later requires the postal code to be exactly 5
        // characters.
        binding.txtNombre.setFilters(InputFilterFactory.lengthFilter(50));
        binding.textinput2Edittext.setFilters(InputFilterFactory.lengthFilter(100));
        binding.txtDate.setFilters(InputFilterFactory.lengthFilter(50));
        binding.txtLastName.setFilters(InputFilterFactory.lengthFilter(50));
        binding.txtPhone.setFilters(InputFilterFactory.lengthFilter(10));
        binding.txtPostal.setFilters(InputFilterFactory.lengthFilter(5));

        textInputs.add(binding.txtNombre);
        textInputs.add(binding.textinput2Edittext);
        textInputs.add(binding.txtDate);
        textInputs.add(binding.txtLastName);
        textInputs.add(binding.txtPhone);
        textInputs.add(binding.txtPostal);

        // validateAndSubmit walks these seven layouts to clear errors before and after the checks.
        // The gender layout is not among them.
        inputLayouts.add(binding.tilNombre);
        inputLayouts.add(binding.tilLastName);
        inputLayouts.add(binding.tilPhone);
        inputLayouts.add(binding.tilMail);
        inputLayouts.add(binding.tilDate);
        inputLayouts.add(binding.tilPostal);
        inputLayouts.add(binding.tilState);

        // The date field takes no typed text either. Its text comes from the prefill below or from
        // its focus listener.
        binding.txtDate.setInputType(InputType.TYPE_NULL);

        // Clicks on the button go through the factory listener with code 26 rather than being
        // wired to validateAndSubmit here.
        binding.btnUpdate.setOnClickListener(new ClickListenerFactory(26, this));

        binding.arrow.setOnClickListener(new ActivityClickListener(this, 2));

        // A null userObject makes these calls throw. The exception is swallowed,
        // and fields filled before the throw keep their text.
        try {
            binding.txtNombre.setText(sessionManager.userObject.getFirstName());
            if (sessionManager.userObject.getEmail() != null && sessionManager.userObject.getEmail().length() > 0) {
                // A non-empty stored email wins. Otherwise the intent extra is shown.
                binding.textinput2Edittext.setText(sessionManager.userObject.getEmail());
            } else {
                binding.textinput2Edittext.setText(userEmail);
            }
            binding.txtLastName.setText(sessionManager.userObject.getLastName());
            if (sessionManager.userObject.getBirthDate() != null) {
                // Converts the stored timestamp for display, e.g. "1990-05-17 08:00:00:000"
                // becomes "17-05-1990", the same format validateAndSubmit converts back before
                // sending.
                binding.txtDate.setText(BaseActivity.listener.formatDate(sessionManager.userObject.getBirthDate(), "yyyy-MM-dd hh:mm:ss:SSS", "dd-MM-yyyy", ""));
            }
            if (sessionManager.userObject.getPhone() != null) {
                // Drops the "+52" prefix so the stored number fits the 10-character field, e.g.
                // "+525512345678" becomes "5512345678".
                binding.txtPhone.setText(sessionManager.userObject.getPhone().replace("+52",""));
            }
        }catch (Exception ex){
            // Without a stored profile the fields stay as they are
        }

        // The state and date fields share the ProfileHolder class, with mode 0 here and mode 1 for
        // the date. State item clicks go to StateItemClickListener.
        binding.txtState.setOnFocusChangeListener(new ProfileHolder(this, 0));

        binding.txtState.setInputType(InputType.TYPE_NULL);

        binding.txtState.setOnItemClickListener(new StateItemClickListener(this));

        binding.txtDate.setOnFocusChangeListener(new ProfileHolder(this, 1));

        // The catalogue request starts only when both the shared listener and the spinner exist.
        // Its reply arrives in success under "getCatalogoEstados", which fills the state dropdown.
        if (BaseActivity.listener != null) {
            if (progressView != null) {
                MyTools.showLoading(UpdateProfileLoginActivity.this, progressView);
                ApiCaller.call(((API) ApiClient.getInstance().context).getStates(sessionManager.orderId, sessionManager.loginType, "cyvabex"), "mainAPI", "getCatalogoEstados", this);

            }
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first that fails, marking only that field
     * and hiding the spinner. For example, with the names filled but the phone empty, only the
     * phone layout shows an error and nothing is sent. When all checks pass, it builds and sends
     * the update request.
     */
    public final void validateAndSubmit() {
        if (BaseActivity.listener != null) {
            if (progressView != null) {
                MyTools.showLoading(UpdateProfileLoginActivity.this, progressView);

                // Turning error display off on every layout clears messages left from an earlier
                // attempt before a check sets a new one.
                for (TextInputLayout inputLayout : inputLayouts) {
                    inputLayout.setErrorEnabled(false);
                    BaseActivity.listener.hideLoading(UpdateProfileLoginActivity.this, progressView);
                }

                if (EmptyChecker.isEmpty(binding.txtNombre)) {
                    binding.tilNombre.setError(getString(R.string.textinput_error_required_value));
                    binding.tilNombre.setErrorIconDrawable(getDrawable(2131231182));
                    binding.txtNombre.requestFocus();
                    BaseActivity.listener.hideLoading(UpdateProfileLoginActivity.this, progressView);
                } else if (EmptyChecker.isEmpty(binding.txtLastName)) {
                    binding.tilLastName.setError(getString(R.string.textinput_error_required_value));
                    binding.txtLastName.requestFocus();
                    BaseActivity.listener.hideLoading(UpdateProfileLoginActivity.this, progressView);
                } else if (EmptyChecker.isEmpty(binding.textinput2Edittext)) {
                    // An empty email is refilled, preferring the stored profile's email and
                    // otherwise the extra. The method then returns without sending, so the next
                    // attempt validates the refilled text.
                    if (sessionManager.userObject != null) {
                        if (sessionManager.userObject.getEmail() != null) {
                            binding.textinput2Edittext.setText(sessionManager.userObject.getEmail());
                        } else {
                            binding.textinput2Edittext.setText(userEmail);
                        }
                        BaseActivity.listener.hideLoading(UpdateProfileLoginActivity.this, progressView);
                    } else {
                        binding.textinput2Edittext.setText(userEmail);
                        BaseActivity.listener.hideLoading(UpdateProfileLoginActivity.this, progressView);
                    }
                } else if (!MyTools.isValidEmail(binding.textinput2Edittext.getText().toString())) {
                    // The format check is done by MyTools.isValidEmail. The layout shows the
                    // invalid-email message rather than the required one.
                    binding.tilMail.setError(getString(R.string.textinput_error_invalid_email));
                    binding.textinput2Edittext.requestFocus();
                    BaseActivity.listener.hideLoading(UpdateProfileLoginActivity.this, progressView);
                } else if (EmptyChecker.isEmpty(binding.txtPhone)) {
                    binding.tilPhone.setError(getString(R.string.textinput_error_required_value));
                    binding.txtPhone.requestFocus();
                    BaseActivity.listener.hideLoading(UpdateProfileLoginActivity.this, progressView);
                } else if (!MyTools.PHONE_PATTERN.matcher(binding.txtPhone.getText().toString()).find()) {
                    // The phone must contain a match for MyTools.PHONE_PATTERN. find() accepts a
                    // match anywhere in the text, not only the whole string.
                    binding.tilPhone.setError(getString(R.string.textinput_error_invalid_phone));
                    binding.tilPhone.requestFocus();
                    BaseActivity.listener.hideLoading(UpdateProfileLoginActivity.this, progressView);
                } else if (EmptyChecker.isEmpty(binding.txtDate)) {
                    binding.tilDate.setError(getString(R.string.textinput_error_required_value));
                    binding.txtDate.requestFocus();
                    BaseActivity.listener.hideLoading(UpdateProfileLoginActivity.this, progressView);
                } else if (EmptyChecker.isEmpty(binding.txtPostal) || binding.txtPostal.getText().toString().length() != 5) {
                    // An empty value or any length other than 5 fails with the same required
                    // message, e.g. "0123" is rejected.
                    binding.tilPostal.setError(getString(R.string.textinput_error_required_value));
                    binding.txtPostal.requestFocus();
                    BaseActivity.listener.hideLoading(UpdateProfileLoginActivity.this, progressView);
                } else if (!binding.cbPrivacy.isChecked()) {
                    // Privacy is checked before terms, so with both boxes unchecked only the
                    // privacy error appears.
                    binding.textErrorPrivacy.setVisibility(View.VISIBLE);
                    BaseActivity.listener.hideLoading(UpdateProfileLoginActivity.this, progressView);
                } else {
                    binding.textErrorPrivacy.setVisibility(View.GONE);
                    if (!binding.cbTerms.isChecked()) {
                        binding.textErrorTerms.setVisibility(View.VISIBLE);
                        BaseActivity.listener.hideLoading(UpdateProfileLoginActivity.this, progressView);

                    } else {
                        binding.textErrorTerms.setVisibility(View.GONE);
                        // The state check runs last, after both consent boxes, so its error only
                        // shows once everything else passes.
                        if (selectedState == null) {
                            binding.tilState.setError(getString(R.string.textinput_error_required_value));
                            binding.txtState.requestFocus();
                            BaseActivity.listener.hideLoading(UpdateProfileLoginActivity.this, progressView);
                        } else {
                            // All checks passed, so any error text left on the layouts is cleared
                            // before the spinner is shown for the request.
                            for (TextInputLayout inputLayout : inputLayouts) {
                                inputLayout.setError(null);
                                BaseActivity.listener.hideLoading(UpdateProfileLoginActivity.this, progressView);
                            }

                            BaseActivity.listener.showLoading(UpdateProfileLoginActivity.this, progressView);

                            RequestUpdateUser customerProfile = new RequestUpdateUser();
                            // The id is only set when a stored profile exists.
                            if (sessionManager.userObject != null) {
                                customerProfile.setId(sessionManager.userObject.getDocumentId());
                            }
                            // Names and phone are sent as typed. The same phone text fills both
                            // the phone and the home phone.
                            customerProfile.setFirstName(binding.txtNombre.getText().toString());
                            customerProfile.setLastName(binding.txtLastName.getText().toString());
                            // The email sent is the intent extra, not the field's text, even when
                            // the field was prefilled from the stored profile.
                            customerProfile.setEmail(userEmail);
                            customerProfile.setPhone(binding.txtPhone.getText().toString());
                            customerProfile.setHomePhone(binding.txtPhone.getText().toString());
                            // Converts the displayed date back for the server, e.g. "17-05-1990"
                            // becomes "1990-05-17".
                            customerProfile.setBirthDate(BaseActivity.listener.formatDate(binding.txtDate.getText().toString(), "dd-MM-yyyy", "yyyy-MM-dd", ""));
                            customerProfile.setStateRegistration(selectedState.getCode());
                            // Called on every submission, whatever the form holds.
                            customerProfile.optInNewsletter();

                            // The request is serialized to JSON with Gson and wrapped in an
                            // EncodedPayload before sending.
                            Gson g = new Gson();

                            String customerProfileSt = g.toJson(customerProfile);

                            EncodedPayload payload = new EncodedPayload(customerProfileSt);

                            // The reply comes back to success under the "updateUser" tag.
                            ApiCaller.call(((API) ApiClient.getInstance().context).updateUserSecurity(sessionManager.orderId, sessionManager.loginType, "vtex", payload), "mainAPI", "updateUser", this);
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles every successful reply. The spinner is hidden first, so a branch that starts another
     * request must show it again. apiResponse.data is cast to the type that each tag's request
     * returns.
     */
    @Override
    public final void success(String callType, String callTypeMethod, Object response) {
        BaseActivity.listener.hideLoading(UpdateProfileLoginActivity.this, progressView);
        ApiResponse apiResponse = (ApiResponse) response;
        Object data = apiResponse.data;

        switch (callTypeMethod) {
            case "getUserByMail": {
            // An empty list ends the chain here, leaving the user on the form with the spinner
            // hidden.
            List<UserProfile2> userProfile2s = (List<UserProfile2>) data;
            if (!userProfile2s.isEmpty()) {
                // A returned profile with a non-empty first name counts as complete: it is stored
                // and the newsletter screen opens as a new task. Otherwise the form is checked and
                // submitted again once.
                if (userProfile2s.get(0).getFirstName() != null && !userProfile2s.get(0).getFirstName().isEmpty()) {
                    //Insert into sharedpreferences
                    SessionManager2.savePref(UpdateProfileLoginActivity.this, userProfile2s.get(0), "userObject");
                    // The profile is kept in memory as well, so code reading sessionManager sees
                    // it without reloading preferences.
                    sessionManager.userObject = userProfile2s.get(0);
                    BaseActivity.listener.startActivityNewTask(UpdateProfileLoginActivity.this, NewsletterActivity.class);
                } else if (!resubmitted) {
                    // Set before calling validateAndSubmit, so if the next lookup again lacks a
                    // first name, this branch is skipped and the chain ends.
                    resubmitted = true;
                    validateAndSubmit();
                }
            }
            break;
        }
            case "getCatalogoEstados": {
            StateList receivedData = (StateList) data;

            // states keeps the server's order, while the names are copied into a fresh list and
            // sorted alphabetically for display, e.g. a reply ordered "Zacatecas, Aguascalientes"
            // shows as "Aguascalientes, Zacatecas".
            states.addAll(receivedData.getItems());

            stateNames = new ArrayList<>();
            for (StateList.StateItem stateItem : receivedData.getItems()) {
                stateNames.add(stateItem.getName());
            }
            Collections.sort(stateNames);

            // The new adapter replaces any earlier one, so the dropdown shows exactly the names
            // from this reply.
            ArrayAdapter<String> statesAdapter = new ArrayAdapter<>(this, R.layout.catalogue_item, stateNames);
            binding.txtState.setAdapter(statesAdapter);
            break;
        }
            // After a successful update, the account is looked up by the extra's email. That reply
            // returns under "getUserByMail" and decides whether to move on. This is the last case,
            // so it needs no break.
            case "updateUser":
                BaseActivity.listener.showLoading(UpdateProfileLoginActivity.this, progressView);
                ApiCaller.call(((API) ApiClient.getInstance().context).getAccountInfo(sessionManager.orderId, sessionManager.loginType, "vtex", new EncodedPayload(userEmail)), "mainAPI", "getUserByMail", this);
        }
    }

    /**
     * Server errors are recorded with the message and a fixed screen label, then the spinner is
     * hidden. The form keeps its contents, so the user can submit again.
     */
    @Override
    public final void error(String callType, String callTypeMethod, Object statusCode, String message) {
        dialogHelper.trackError(message, "Terminar Registro");
        BaseActivity.listener.hideLoading(UpdateProfileLoginActivity.this, progressView);
    }

    /**
     * Transport failures only hide the spinner. Nothing is recorded and nothing is retried.
     */
    @Override
    public final void failure(String callType, String callTypeMethod, String throwable) {
        BaseActivity.listener.hideLoading(UpdateProfileLoginActivity.this, progressView);
    }
}
