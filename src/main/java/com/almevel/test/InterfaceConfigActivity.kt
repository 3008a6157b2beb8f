/*
 * Edits the eight server addresses kept by PropertiesUtil through one text field each, and
 * fields() pairs each storage key with its field. show() fills the fields from PropertiesUtil's
 * current values. Sure writes every field back under its key and closes the screen. Delete stores
 * an empty value under every key, then calls show() again so the fields display what
 * PropertiesUtil reports afterwards.
 */
package com.almevel.test

import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.almevel.base.util.PropertiesUtil
import com.almevel.test.databinding.TestActivityMainBinding

/**
 * The server addresses (PropertiesUtil): the eight base addresses that the layout has fields for.
 * Sure stores what the fields hold (an empty one goes back to the settings file's address), delete
 * forgets the stored ones.
 */
class InterfaceConfigActivity : AppCompatActivity() {

    private lateinit var binding: TestActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TestActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        show()
        binding.sureBtn.setOnClickListener {
            // Every field is saved, whether changed or not, under the key that fields() pairs it
            // with.
            for ((key, field) in fields()) {
                PropertiesUtil.saveUrl(key, field.text.toString())
            }
            Toast.makeText(this, "已保存", Toast.LENGTH_SHORT).show()
            finish()
        }
        binding.deleteBtn.setOnClickListener {
            for ((key, _) in fields()) {
                PropertiesUtil.saveUrl(key, "")
            }
            show()
        }
    }

    /**
     * Both buttons and show() walk this one list, so adding an address means adding its pair here
     * and a matching branch in show().
     */
    private fun fields(): List<Pair<String, EditText>> = listOf(
        "interfaces" to binding.interfaceUrlEt, "task" to binding.taskUrlEt,
        "wrong" to binding.wrongUrlEt, "question" to binding.questionUrlEt,
        "evaluate" to binding.evaluateUrlEt, "edu" to binding.eduUrlEt,
        "message" to binding.messageUrlEt, "score" to binding.scoreUrlEt)

    private fun show() {
        for ((key, field) in fields()) {
            // Each key is mapped to its PropertiesUtil value by name. Any key without its own
            // branch falls to else and would show the score address, so the branches must match
            // the keys in fields().
            field.setText(when (key) {
                "interfaces" -> PropertiesUtil.interfaces
                "task" -> PropertiesUtil.task
                "wrong" -> PropertiesUtil.wrong
                "question" -> PropertiesUtil.question
                "evaluate" -> PropertiesUtil.evaluate
                "edu" -> PropertiesUtil.edu
                "message" -> PropertiesUtil.message
                else -> PropertiesUtil.score
            })
        }
    }
}
