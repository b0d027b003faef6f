// Stand-in for androidx.appcompat's AppCompatActivity. AppCompat is served only as AARs, which Maven puts
// on no class path and whose resources Debian's aapt cannot link, so this is a plain Activity.
package androidx.appcompat.app

import android.app.Activity

/**
 * No support action bar or AppCompat theme check, unlike the library class.
 */
open class AppCompatActivity : Activity()
