/*
 * Each language button stores its choice and restarts MainActivity.
 */
package uz.ecma.ussdc20.ui.main.language

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import uz.ecma.domain.models.enams.Language
import uz.ecma.ussdc20.R
import uz.ecma.ussdc20.di.AppModule
import uz.ecma.ussdc20.ui.base.BaseScreen
import uz.ecma.ussdc20.ui.main.MainActivity

/**
 * Keeps the chosen language and starts the app again in it.
 */
class LanguageScreen : BaseScreen(R.layout.fragment_language) {
    @Inject
    lateinit var preferences: SharedPreferences

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // This maps each button's view id to the language it selects.
        mapOf(R.id.uzbek to Language.UZBEK, R.id.russian to Language.RUS, R.id.english to Language.ENGLISH)
            .forEach { (id, language) ->
                view.findViewById<View>(id).setOnClickListener {
                    // The enum's name is stored under AppModule.LANGUAGE. apply writes to disk
                    // later, but the value is already in memory when the new activity reads it.
                    preferences.edit().putString(AppModule.LANGUAGE, language.name).apply()
                    startActivity(Intent(context, MainActivity::class.java))
                    // The current activity is finished so that Back cannot return to the
                    // old-language screen.
                    activity!!.finish()
                }
            }
    }
}
