/*
 * TextWatcher for an InputDialogFragment field that keeps the text on one line and trims it
 * against owner.pendingText. For each edit, beforeTextChanged clears keyboardHeightRange.
 * onTextChanged may then record the edit start and length change. afterTextChanged strips line
 * breaks, drops leading characters when a range was recorded, writes any change back with the
 * cursor at the end, and swaps the clear-button background. Each stage reads what the previous one
 * set, so the order matters.
 */
package com.live.darling.design.dialog

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import com.live.darling.R

class InputTextWatcher(val owner: InputDialogFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        owner.keyboardHeightRange = null
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty or null text discards pendingText, so the block below does nothing.
        if (s == null || s.isEmpty()) owner.pendingText = null
        owner.pendingText?.let { prev ->
            val newer = s?.subSequence(0, if (prev.length > s.length) s.length else prev.length)
            // No range is recorded when the edit starts outside pendingText or the new prefix
            // still equals pendingText.
            if (start < 0 || start >= prev.length || newer == null || newer.toString() == prev.toString()) return
            owner.keyboardHeightRange = if (count > before) Pair(start, count - before) else {
                // A deletion is stored as a negative delta capped to the characters after start,
                // e.g. prev "abc", start 1, before 3, count 0 gives Pair(1, -2).
                Pair(start, -(before - count).coerceAtMost(prev.length - start))
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        var mutable: SpannableStringBuilder? = null
        // Line breaks are stripped so the input stays on a single line
        val lineBreaks = mutableListOf<Int>()
        s?.forEachIndexed { index, c ->
            if (c == '\r' || c == '\n') lineBreaks.add(index)
        }

        if (lineBreaks.isNotEmpty()) {
            mutable = SpannableStringBuilder(s)
            var offset = 0

            // Each removal shifts later indices left by one, so offset counts removals so far,
            // e.g. breaks at 2 and 5 are removed at 2 and then at 4.
            lineBreaks.forEachIndexed { index, stop ->
                val position = stop - offset
                mutable = mutable?.replace(position, position + 1, "")
                offset = index + 1
            }
        }

        owner.keyboardHeightRange?.let { range ->
            if (mutable == null) mutable = SpannableStringBuilder(s)
            // With pendingText of length 3 and delta 2, the first 5 characters are removed. With
            // no pendingText the sum is 0, so nothing is cut.
            val dup = (owner.pendingText?.length ?: -range.second) + range.second
            if (dup > 0) mutable = mutable?.replace(0, dup, "")
            owner.pendingText = null
        }

        mutable?.let {
            // setText calls this watcher again, but by then keyboardHeightRange is cleared,
            // pendingText is null and no breaks remain, so the second pass changes nothing.
            owner.binding.inputField.setText(it)
            owner.binding.inputField.setSelection(owner.getInputText().length)
        }

        val hasContent = owner.getInputText().isNotEmpty()
        if (!hasContent) owner.binding.clearButton.setBackgroundResource(R.drawable.rr)
        else owner.binding.clearButton.setBackgroundResource(R.drawable.e3)
        owner.dismissed2 = hasContent
    }
}
