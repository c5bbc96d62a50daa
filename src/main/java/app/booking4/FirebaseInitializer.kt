package app.booking4

import android.app.Application
import com.google.firebase.FirebaseApp

fun initialize(application: Application) {
    FirebaseApp.initializeApp(application)
}
