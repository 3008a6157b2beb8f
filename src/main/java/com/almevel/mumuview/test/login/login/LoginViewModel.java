/*
 * Holds the login form's validation state and the login outcome as LiveData for a screen to
 * observe. The screen calls loginDataChanged on each input change and watches getFormState. login
 * passes the result LiveData to the repository, which sets the outcome that getLoginResult
 * exposes. Only read-only LiveData types leave this class.
 */
package com.almevel.mumuview.test.login.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.almevel.mumuview.R;

import unnamed.LoginFormState;
import unnamed.LoginRepository;
import unnamed.LoginResult;

public class LoginViewModel extends ViewModel {

    private final MutableLiveData<LoginFormState> loginFormState = new MutableLiveData<>();
    private final MutableLiveData<LoginResult> loginResult = new MutableLiveData<>();
    private final LoginRepository loginRepository;

    public LoginViewModel(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }

    public LiveData<LoginFormState> getFormState() {
        return loginFormState;
    }

    public LiveData<LoginResult> getLoginResult() {
        return loginResult;
    }

    public void login(String username, String password) {
        // The repository receives loginResult itself, so it, not this method, sets the outcome
        // seen through getLoginResult.
        loginRepository.login(username, password, loginResult);
    }

    /**
     * Uses setValue, so it must run on the main thread; the username is checked first, so blank
     * username and short password together report only the username error.
     */
    public void loginDataChanged(String username, String password) {
        if (!isUsernameValid(username)) {//账号不合法
            loginFormState.setValue(new LoginFormState(R.string.mine_invalid_username, null));
        } else if (!isPasswordValid(password)) {//密码不合法
            loginFormState.setValue(new LoginFormState(null, R.string.mine_invalid_password));
        } else {//成功
            loginFormState.setValue(new LoginFormState(true));
        }
    }

    /**
     * A whitespace-only username counts as invalid because it is trimmed before the emptiness
     * check.
     */
    private boolean isUsernameValid(String username) {
        if (username == null) {
            return false;
        }
        return !username.trim().isEmpty();
    }

    /**
     * Needs at least 6 characters after trimming: "abc12" fails, while " abcdef " passes with 6.
     */
    private boolean isPasswordValid(String password) { return password != null && password.trim().length() > 5; }

}
