/*
 * Renders app-info lines as tappable cards that copy a single entry, or the whole list, to the
 * clipboard and confirm each copy with a toast. Each card's click handler splits its own line into
 * a label and a value. A final bold card copies every line at once.
 */
package app.debug

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.misc2.ClipboardHelper

@Composable
internal fun AppInfoListContent(lines: List<String>, screen: EasterEggFragment) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
    ) {
        Text(text = "Click Copy App information")
        // One card is drawn per line, in list order. An empty list leaves only the heading and the
        // Copy All card.
        for (line in lines) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                colors = CardDefaults.cardColors(containerColor = Color(0x80AA92FB)),
            ) {
                Text(
                    text = line,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(5.dp)
                        .clickable {
                            // A line must contain at least one ": " separator. The value is the
                            // text between the first and second separators, so "Build: 42: x"
                            // copies "42" under the label "Build".
                            val parts = line.split(": ")
                            val title = parts[0]
                            val value = parts[1]
                            ClipboardHelper.copyToClipboard(title, value)
                            androidx.compose.material3.o0_2.showToast("Copied $title")
                        },
                    textAlign = TextAlign.Center,
                )
            }
        }
        // The lines are joined once per composition, so Copy All copies exactly the lines passed
        // in on that pass.
        val all = lines.joinToString("\n")
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0x80AA92FB)),
        ) {
            Text(
                text = "Copy All",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp)
                    .clickable {
                        // The full joined text serves as both the clip label and the clip content.
                        ClipboardHelper.copyToClipboard(all, all)
                        androidx.compose.material3.o0_2.showToast("Copied All Info")
                    },
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }
}
