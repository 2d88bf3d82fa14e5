package libx.android.media.content

import androidx.activity.result.ActivityResultLauncher

/** Opens the system's picker for content of the given type; the launcher gets the picked Uri. */
fun startActivityResultGetContent(mimeType: String, launcher: ActivityResultLauncher<String>) {
    launcher.launch(mimeType)
}
