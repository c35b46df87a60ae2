/*
 * Shows a username, password and verification-code form whose username field is set up for a phone
 * number or an email by an integer type passed through newInstance. Typing in any field clears
 * that field's error and re-checks whether all three fields are non-empty, which enables the
 * submit button. Clicks on the code and submit buttons validate the fields in order and, if they
 * pass, hand the values to the host through AuthCallback, which onAttach takes from the context.
 * The host can then call startCountdown or setCodeError to drive the code button and the code
 * error.
 */
package com.torvenia.eric.ui.fragment.mine.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.web.AgreementActivity;
import com.torvenia.eric.utils.AppUtils;

public class GenericAuthFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle key under which newInstance stores the type and onCreate reads it back.
     */
    private static final String ARG_TYPE = "ARG_TYPE";

    @Bind(R.id.username_logo)
    ImageView usernameLogo;

    @Bind(R.id.register_edt_username)
    EditText mUsernameEdt;

    @Bind(R.id.username_error)
    TextView usernameError;

    @Bind(R.id.username_line)
    View usernameLine;

    @Bind(R.id.register_edt_password)
    EditText mPasswordEdt;

    @Bind(R.id.pwd_error)
    TextView pwdError;

    @Bind(R.id.pwd_line)
    View pwdLine;

    @Bind(R.id.register_edt_code)
    EditText mCodeEdt;

    @Bind(R.id.code_error)
    TextView codeError;

    @Bind(R.id.register_btn_code)
    TextView mCodeBtn;

    @Bind(R.id.code_line)
    View codeLine;

    @Bind(R.id.register_agreement_tx)
    TextView mAgreemTips;

    @Bind(R.id.agreement_hint)
    TextView mAgreementHint;

    @Bind(R.id.register_btn_commit)
    TextView mCommit;

    /**
     * Set in onAttach from the attaching context and used by onClick to pass on validated input.
     */
    private AuthCallback callback;

    /**
     * Filled by the validate methods from the edit texts just before they go to the callback, so
     * these hold the last validated text, not live input.
     */
    private String username;
    private String password;
    private String code;

    /**
     * Types 0 and 1 set up a phone number and type 2 an email; validateUsername treats any value
     * other than 0 and 1 as email.
     */
    private int authType;

    /**
     * Non-null only while a countdown runs; onFinish and onDestroyView set it back to null.
     */
    private CountDownTimer countDownTimer;

    /**
     * Keeping the type in the arguments rather than only in a field lets onCreate read it again
     * when the framework recreates the fragment.
     */
    public static GenericAuthFragment newInstance(int authType) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, authType);
        GenericAuthFragment fragment = new GenericAuthFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments authType keeps its default of 0, the phone setup.
        if(getArguments() != null) {
            this.authType = getArguments().getInt(ARG_TYPE, 0);
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_generic_auth, container, false);
        // Binding must happen before setupForType and the listener calls, which all use the bound
        // fields.
        ButterKnife.bind(this, rootView);
        setupForType(authType);
        bindTextWatchers();
        mCodeBtn.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        mAgreemTips.setOnClickListener(this);
        // Reading the colors after the watchers are attached works because the watchers only run
        // on later edits and the show*Error methods only on clicks.
        errorColor = ContextCompat.getColor(getContext(), R.color.color_ff513a);
        normalColor = ContextCompat.getColor(getContext(), R.color.color_242626);
        return rootView;
    }

    /**
     * Each watcher follows the same pattern: if its field's error is visible, the first edit hides
     * it and turns the underline back to normalColor, and then the submit button state is
     * recomputed.
     */
    private void bindTextWatchers() {
        mUsernameEdt.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (usernameError.getVisibility() == View.VISIBLE) {
                    usernameLine.setBackgroundColor(normalColor);
                    usernameError.setVisibility(View.GONE);
                }

                updateSubmitButton();
            }
        });

        mPasswordEdt.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (pwdError.getVisibility() == View.VISIBLE) {
                    pwdLine.setBackgroundColor(normalColor);
                    pwdError.setVisibility(View.GONE);
                }

                updateSubmitButton();
            }
        });

        mCodeEdt.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (codeError.getVisibility() == View.VISIBLE) {
                    codeLine.setBackgroundColor(normalColor);
                    codeError.setVisibility(View.GONE);
                }

                updateSubmitButton();
            }
        });
    }

    /**
     * Enables submit only when all three fields hold at least one character; for example, a filled
     * username and password with an empty code gives false. Format rules are checked on click by
     * the validate methods, not here.
     */
    final void updateSubmitButton() {
        boolean state = mUsernameEdt.getText().length() > 0 && mPasswordEdt.getText().length() > 0 && mCodeEdt.getText().length() > 0;
        if(state) {
            mCommit.setEnabled(true);
            mCommit.setClickable(true);
        } else {
            mCommit.setEnabled(false);
            mCommit.setClickable(false);
        }
    }

    /**
     * Types 0 and 1 differ only in the agreement text; type 2 switches the icon, hint and keyboard
     * to email input. Any other value leaves the layout as inflated.
     */
    private void setupForType(int type) {
        switch (type) {
            case 0:
                usernameLogo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.auth_phone));
                mUsernameEdt.setHint(getResources().getString(R.string.register_edt_phonenumber));
                mUsernameEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
                mAgreementHint.setText(getResources().getString(R.string.register_bottom_agreement_text));
                break;
            case 1:
                usernameLogo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.auth_phone));
                mUsernameEdt.setHint(getResources().getString(R.string.register_edt_phonenumber));
                mUsernameEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
                mAgreementHint.setText(getResources().getString(R.string.auth_confirm_agreement_text));
                break;
            case 2:
                usernameLogo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.auth_email));
                mUsernameEdt.setHint(getResources().getString(R.string.auth_edt_email));
                mUsernameEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                mAgreementHint.setText(getResources().getString(R.string.auth_confirm_agreement_text));
                break;
        }
    }

    /**
     * The three show*Error methods mark a field by giving its underline errorColor and showing the
     * message below it; the text watchers undo both on the next edit.
     */
    private void showUsernameError(String errTips) {
        usernameLine.setBackgroundColor(errorColor);
        usernameError.setText(errTips);
        usernameError.setVisibility(View.VISIBLE);
    }

    private void showPasswordError(String errTips) {
        pwdLine.setBackgroundColor(errorColor);
        pwdError.setText(errTips);
        pwdError.setVisibility(View.VISIBLE);
    }

    private void showCodeError(String errTips) {
        codeLine.setBackgroundColor(errorColor);
        codeError.setText(errTips);
        codeError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_btn_code:
                // Only the username is checked before a code is requested, so the password and
                // code may still be empty.
                if(validateUsername()) {
                    callback.requestCode(username);
                }
                break;
            case R.id.register_agreement_tx:
                Intent agreementItnent = new Intent(getContext(), AgreementActivity.class);
                agreementItnent.putExtra("AgreementType", "Agreement");
                getContext().startActivity(agreementItnent);
                break;
            case R.id.register_btn_commit:
                // && stops at the first failing check, so only the first invalid field shows an
                // error and the later fields are not read into their members.
                if(validateUsername() && validatePassword() && validateCode()) {
                    callback.submitRegistration(username, password, code);
                }
                break;
        }
    }

    /**
     * Copies the username text into username and flags the field when it fails. For types 0 and 1
     * the input passes only if AppUtils.isPhoneNumberValid accepts it and it has at most 11
     * characters, so a 12-digit input is rejected whatever the helper says; every other type must
     * pass AppUtils.isEmail.
     */
    private boolean validateUsername() {
        username = mUsernameEdt.getText().toString();

        if (TextUtils.isEmpty(username)) {
            // The empty-field message matches the type: a phone message for types 0 and 1, an
            // email message otherwise.
            if(authType == 0 || authType == 1) {
                showUsernameError(getResources().getString(R.string.toast_phone_null_tips));
            } else {
                showUsernameError(getResources().getString(R.string.toast_email_null_tips));
            }
            return false;
        }

        if(authType == 0 || authType == 1) {
            if (!AppUtils.isPhoneNumberValid(username) || username.length() > 11) {
                showUsernameError(getResources().getString(R.string.toast_phonenumber_error_format));
                return false;
            }

            return true;
        }

        if (!AppUtils.isEmail(username)) {
            showUsernameError(getResources().getString(R.string.toast_email_error_format));
            return false;
        }

        return true;
    }

    /**
     * Accepts any non-empty password of at least 7 characters: "abc1234" (7) passes, while
     * "abc123" (6) shows the too-short message.
     */
    private boolean validatePassword() {
        password = mPasswordEdt.getText().toString();

        if (TextUtils.isEmpty(password)) {
            showPasswordError(getResources().getString(R.string.toast_password_null_tips));
            return false;
        }

        if (password.length() < 7) {
            showPasswordError(getResources().getString(R.string.toast_password_length_short));
            return false;
        }

        return true;
    }

    /**
     * Only emptiness is checked here; setCodeError lets the host flag this same field with its own
     * message later.
     */
    private boolean validateCode() {
        code = mCodeEdt.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showCodeError(getResources().getString(R.string.toast_errorcode_null_tips));
            return false;
        }

        return true;
    }

    /**
     * Runs a 60-second timer that ticks every second. Each tick disables and greys the code button
     * and appends the whole seconds left, so 42,500 ms remaining gives (42) after the label.
     * onFinish enables the button again, restores the plain label and clears countDownTimer.
     */
    public void startCountdown() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCodeBtn.setEnabled(false);
                mCodeBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_828282));
                mCodeBtn.setText(getResources().getString(R.string.timer_count_btn_tips)
                        + "(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                mCodeBtn.setEnabled(true);
                mCodeBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_3c3c3c));
                mCodeBtn.setText(getResources().getString(R.string.timer_count_btn_tips));
                countDownTimer = null;
            }
        }.start();
    }

    /**
     * Public entry point for the host to show a message on the code field, using the same
     * underline and error text as local validation.
     */
    public void setCodeError(String errTips) {
        showCodeError(errTips);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the attaching context does not implement
        // AuthCallback.
        callback = (AuthCallback) context;
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before unbinding so that no later onTick or onFinish touches
        // views that ButterKnife.unbind sets to null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Both methods receive the username field's text, which is an email address when the type is
     * 2.
     */
    public interface AuthCallback {
        public void submitRegistration(String phoneNumber, String password, String verifyCode);
        public void requestCode(String phonenumber);
    }


    /**
     * Set in onCreateView; errorColor marks an invalid field's underline and normalColor restores
     * it.
     */
    int errorColor;
    int normalColor;
    /**
     * No-op TextWatcher, so the watchers in bindTextWatchers only need to override
     * afterTextChanged.
     */
    class EmptyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
