/*
 * Screen that confirms a code login. It reads the "code" extra from its launching intent and shows
 * the current user. On confirm, it asks LoginViewModel to submit that code. It closes on cancel,
 * or when the bus posts to CODE_LOGIN_KEY.
 */
package com.almevel.main.login

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.almevel.base.base.GlobalVariable
import com.almevel.base.base.view.BaseMvvmActivity
import com.almevel.base.livedatabus.LiveDatabus
import com.almevel.main.R
import com.almevel.main.barcode.core.CaptureActivity
import com.almevel.main.databinding.MainActivityTdcloginBinding

class CodeLoginActivity : BaseMvvmActivity<MainActivityTdcloginBinding, LoginViewModel>() {

    private var mCode:String? = null

    override fun getViewModel(): LoginViewModel {
        return ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_tdclogin
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showBack()
        setTitle("二维码登录验证")

        // The extras are copied by start from the capture screen's intent, so this is null when
        // that intent had no "code" extra.
        mCode=intent.getStringExtra("code")
        val user= GlobalVariable.getInstance().user
        // Requires a logged-in user; a null user throws here before any listener is set.
        dataBinding.userIcon.setHead(user!!.userNo, user!!.realName, user!!.head)

        dataBinding.loginNo.setOnClickListener {
           finish()
        }
        dataBinding.loginYes.setOnClickListener {
            viewModel.confirmLogin(mCode!!)

        }

        // Closes the page once the login has been confirmed
        LiveDatabus.getInstance().with(LoginViewModel.CODE_LOGIN_KEY).observe(this, Observer {
            Toast.makeText(this@CodeLoginActivity,"成功",Toast.LENGTH_SHORT).show()
            finish()
        })

    }

    companion object {
        @JvmStatic
        fun start(captureActivity: CaptureActivity,intent: Intent?){
            // Copies every extra of the given intent so the code reaches onCreate; a null intent
            // starts the page with no extras.
            val loginIntent= Intent(captureActivity,CodeLoginActivity::class.java)
            if(intent != null) {
                loginIntent.putExtras(intent)
            }
            captureActivity.startActivity(loginIntent)
        }
    }


}
