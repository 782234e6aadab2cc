package com.melrelio.android

import android.graphics.Bitmap
import android.graphics.Canvas
import com.melrelio.stubs.playstore.FakePlayStore
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, `mvn -B -o test -Dtest=StartApp`: runs MainActivity as the host does
 * (launcher intent, the backend stand-in on loopback, the Play Store's billing service stand-in),
 * prints the texts of the screen that it shows and saves it as target/start-screen.png. With
 * -Dmelrelio.startAs=<email>:<password> the user is signed in first. Its name keeps it out of the
 * test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTest() {

    @Test
    fun start() {
        // the host's Play Store, beside the backend stand-in (AppTest): the store lists its products
        FakePlayStore(app)
        System.getProperty("melrelio.startAs")?.split(":", limit = 2)?.let { (email, password) -> signIn(email, password) }
        launch()
        // Lets the screen load what it shows.
        val shown = System.currentTimeMillis() + 3_000
        waitUntil { System.currentTimeMillis() > shown }

        println("Screen: " + app.resources.getResourceEntryName(destination!!))
        texts().forEach { println("  $it") }
        val root = activity.window.decorView
        val screenshot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screenshot))
        val file = File("target/start-screen.png")
        file.outputStream().use { screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
