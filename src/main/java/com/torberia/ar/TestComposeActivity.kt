/*
 * Hosts a Compose screen: on creation the activity sets its content to
 * ScreenContents.switchContent with no parent composition.
 */
package com.torberia.ar

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.compose.ScreenContents

class TestComposeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent(null, ScreenContents.switchContent)
    }
}
