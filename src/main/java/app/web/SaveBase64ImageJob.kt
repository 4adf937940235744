package app.web

import android.util.Base64
import com.dalrarel.live.app.web.WebViewModel
import com.live.darling.R
import java.io.FileOutputStream

class SaveBase64ImageJob(
    private val viewModel: WebViewModel,
    private val base64Data: String
) {
    suspend fun run() {
        // Nothing is created or saved unless the data is a JPEG data URL.
        if (!base64Data.startsWith("data:image/jpeg;base64,")) return
        val file = viewModel.fileSaver.createTempImageFile()
        // Only JPEG data URLs are decoded; the Base64 payload comes after the comma.
        if (base64Data.startsWith("data:image/jpeg;base64,")) {
            FileOutputStream(file).use { stream ->
                stream.write(Base64.decode(base64Data.split(',')[1], Base64.DEFAULT))
            }
        }

        // Saving runs only after the JPEG data has been decoded.
        val saveResult = viewModel.fileSaver.saveToGallery("image_", file)
        // A Result is either success or failure, so exactly one message is sent.
        if (saveResult.isSuccess) {
            viewModel.sendIdAction(R.string.tw)
        }

        if (saveResult.exceptionOrNull() != null) {
            viewModel.sendIdAction(R.string.hb)
        }
    }
}
