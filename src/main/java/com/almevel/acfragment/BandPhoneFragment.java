/*
 * Form for binding a phone number: four text fields, an identity radio group, a send button and a
 * submit button, inflated from a layout and bound by ButterKnife. onCreateView inflates the view
 * once, binds it and then calls setupListeners, which must come after binding because it uses the
 * bound fields. Every text change in any of the four fields calls updateSubmitButton, which
 * enables submit only while all four hold text. A click on either button shows a short toast, and
 * submit also calls onSubmit. onDestroyView releases the bindings.
 */
package com.almevel.acfragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.almevel.template.R;

public class BandPhoneFragment extends Fragment {

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.send_bt)
    Button sendBt;
    @BindView(R.id.number_et)
    EditText numberEt;
    @BindView(R.id.newpassword_et)
    EditText newpasswordEt;
    @BindView(R.id.re_password_et)
    EditText rePasswordEt;
    @BindView(R.id.identity_rg)
    RadioGroup identityRg;
    @BindView(R.id.submit_bt)
    Button submitBt;
    /**
     * Inflated view kept between calls to onCreateView; it is inflated only while still null, so
     * later calls reuse the same view and bind it again.
     */
    private View rootView;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Preselects the first child of the radio group, which must be a RadioButton for the cast to
     * succeed. Then it attaches one watcher per field. Each watcher acts only in onTextChanged, so
     * the button state is recomputed on every insertion or deletion.
     */
    private void setupListeners() {
        ((RadioButton) identityRg.getChildAt(0)).setChecked(true);

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        numberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        newpasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rePasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onSubmit() {

    }

    /**
     * Only emptiness counts here; the contents are not compared. For example, phone "1", any code
     * and two different passwords still enable the button. Each branch sets the enabled flag and
     * the matching background drawable together, so the look always follows the state.
     */
    public void updateSubmitButton() {
        if (TextUtils.isEmpty(phoneEt.getText().toString()) || TextUtils.isEmpty(numberEt.getText().toString())
                || TextUtils.isEmpty(newpasswordEt.getText().toString()) || TextUtils.isEmpty(rePasswordEt.getText().toString())) {
            submitBt.setEnabled(false);
            submitBt.setBackgroundResource(R.drawable.un_click_bt);
        } else {
            submitBt.setEnabled(true);
            submitBt.setBackgroundResource(R.drawable.select_maincolor_r4_bg);
        }
    }

    /**
     * One handler serves both buttons, chosen by view id; the submit case shows its toast before
     * calling onSubmit.
     */
    @OnClick({R.id.send_bt, R.id.submit_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_bt:
                Toast.makeText(getActivity(),"短信已发送",Toast.LENGTH_SHORT).show();
                break;
            case R.id.submit_bt:
                Toast.makeText(getActivity(),"已提交绑定",Toast.LENGTH_SHORT).show();
                onSubmit();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_band_phone, container, false);
        }
        // Binding runs on every call, including when rootView was reused, so the fields point at
        // the current view before setupListeners uses them.
        unbinder = ButterKnife.bind(this, rootView);
        setupListeners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which clears the bound view fields; onCreateView
        // binds them again if the view is recreated.
        unbinder.unbind();
    }

}
