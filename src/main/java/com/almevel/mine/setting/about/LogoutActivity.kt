/*
 * Account cancellation screen. The button asks MineLogoutViewModel to cancel the account. Any
 * value posted to returnData then clears the saved phone and runs the shared logout.
 */
package com.almevel.mine.setting.about

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.almevel.base.base.view.BaseMvvmActivity
import com.almevel.base.util.LogoutUtils
import com.almevel.base.util.SaveDate
import com.almevel.mine.R
import com.almevel.mine.databinding.MineActivityLogoutBinding

class LogoutActivity : BaseMvvmActivity<MineActivityLogoutBinding, MineLogoutViewModel>() {

    override fun getViewModel(): MineLogoutViewModel {
        return ViewModelProvider(this).get(MineLogoutViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_logout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle("账号注销")

        showBack(true)
        dataBinding.logoutButton.setOnClickListener {
            viewModel.cancelAccount()
        }

        // Fires for every returnData value regardless of its content; the stored phone is emptied
        // before LogoutUtils.logout runs.
        viewModel.returnData.observe(this, Observer {
            SaveDate.getInstance().phone = ""
            LogoutUtils.logout(this@LogoutActivity)
        })
    }
}
