/*
 * Form for binding an existing account: a user field, a password field and a confirm button. After
 * onCreateView binds the views, setupListeners attaches watchers that call updateConfirmButton on
 * each edit. The confirm button is enabled only when the user field has text and the password has
 * at least six characters. Tapping confirm shows a short toast and calls onSubmit, and
 * onDestroyView releases the bindings.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.almevel.template.R;

public class BandUserFragment extends Fragment {

    @BindView(R.id.user_et)
    EditText userEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.confirm)
    Button confirm;
    /**
     * Inflated only while null, so a recreated fragment view reuses this one and binds it again.
     */
    private View rootView;
    private Unbinder unbinder;

    public void onSubmit(){

    }

    /**
     * Both watchers act only in onTextChanged, so the confirm state is recomputed after every
     * insertion or deletion in either field.
     */
    private void setupListeners() {
        userEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * An empty password also fails the length test. For example, "abcde" (5 characters) keeps the
     * button disabled and "abcdef" (6) enables it, provided the user field has text.
     */
    private void updateConfirmButton() {
        if (TextUtils.isEmpty(userEt.getText().toString()) || TextUtils.isEmpty(passwordEt.getText().toString())
                || passwordEt.getText().toString().length()<6) {
            confirm.setEnabled(false);
            confirm.setBackgroundResource(R.drawable.un_click_bt);
        } else {
            confirm.setEnabled(true);
            confirm.setBackgroundResource(R.drawable.select_maincolor_r4_bg);
        }
    }

    /**
     * Only the confirm id is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.confirm)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                Toast.makeText(getActivity(),"已提交绑定",Toast.LENGTH_SHORT).show();
                onSubmit();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_band_user, container, false);
        }
        // Runs on every call so the bound fields refer to the current view before setupListeners
        // attaches watchers to them.
        unbinder = ButterKnife.bind(this, rootView);
        setupListeners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
