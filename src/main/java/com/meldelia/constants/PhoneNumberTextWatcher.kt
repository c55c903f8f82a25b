/*
 * Formats an EditText's text as a group of three characters, a second group of three and the rest,
 * joined by dashes, as the user adds or removes one character at a time. onTextChanged strips
 * existing dashes and rebuilds the text. It detaches itself before setText and reattaches
 * afterward, so its own rewrite does not trigger it again. When the deleted character is a dash,
 * removeCharAt also drops the digit before it. Edits that add or remove several characters at once
 * match neither branch and stay as typed.
 */
package com.meldelia.constants

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/*
 * Class for adding dashes in phone number
 * */
class PhoneNumberTextWatcher (private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    /**
     * For a single-character edit, cursorPosition is the index of the character that was inserted
     * or deleted.
     */
    override fun onTextChanged(s: CharSequence, cursorPosition: Int, before: Int, count: Int) {
        var cursorPosition = cursorPosition
        // Example: typing 4 after 123 gives s 1234 at position 3, which splits into 123 and 4 and
        // becomes 123-4.
        if (before == 0 && count == 1) {
            if (s.toString().length > 0) {
                var phoneNumber = s.toString()
                phoneNumber = phoneNumber.replace("-", "")
                var areaCode = ""
                var first3 = ""
                var last7 = ""
                if (phoneNumber.length >= 3) {
                    areaCode = phoneNumber.substring(0, 3)
                } else if (phoneNumber.length < 3) {
                    areaCode = phoneNumber.substring(0, phoneNumber.length)
                }
                if (phoneNumber.length >= 6) {
                    first3 = phoneNumber.substring(3, 6)
                    last7 = phoneNumber.substring(6, phoneNumber.length)
                } else if (4 <= phoneNumber.length && 5 >= phoneNumber.length) {
                    first3 = phoneNumber.substring(3, phoneNumber.length)
                }
                val buffer = StringBuffer()
                if (areaCode.isNotEmpty()) {
                    buffer.append(areaCode)
                }
                if (first3.isNotEmpty()) {
                    buffer.append("-").append(first3)
                }
                if (last7.isNotEmpty()) {
                    buffer.append("-").append(last7)
                }
                editText.removeTextChangedListener(this)
                editText.setText(buffer.toString())

                //check the new cursor position need to add 2 because we add 2 dash
                cursorPosition = if (cursorPosition == 3 || cursorPosition == 7) {
                    cursorPosition + 2
                } else {
                    ++cursorPosition
                }
                // Example: typing 7 into 123-456 at position 7 yields 123-456-7 and moves the
                // cursor to 9, past the new dash. The cursor is clamped so setSelection never gets
                // an index beyond the new text.
                if (cursorPosition <= editText.text.toString().length) {
                    editText.setSelection(cursorPosition)
                } else {
                    editText.setSelection(editText.text.toString().length)
                }
                editText.addTextChangedListener(this)
            } else {
                editText.removeTextChangedListener(this)
                editText.setText("")
                editText.addTextChangedListener(this)
            }
        }
        // In formatted text, positions 3 and 7 are where the first and second dashes sit, so those
        // cases mean a dash was deleted.
        if (before == 1 && count == 0) {
            if (s.toString().length > 0) {
                var phoneNumber = s.toString()
                phoneNumber = phoneNumber.replace("-", "")

                //check if cursor is before last dash than remove char and set new text and reset the cursor
                when (cursorPosition) {
                    // Example: deleting the dash in 123-456 leaves 123456 at position 3.
                    // removeCharAt at index 2 gives 12456, which is reformatted as 124-56.
                    3 -> {
                        phoneNumber =
                            removeCharAt(
                                phoneNumber,
                                cursorPosition - 1,
                                s.toString().length - 1
                            )
                    }
                    // Index 5 of the undashed digits is the digit before the second dash, since
                    // one dash precedes it. For example, 123-456-7 becomes 123457 and then
                    // 123-457.
                    7 -> {
                        phoneNumber =
                            removeCharAt(
                                phoneNumber,
                                cursorPosition - 2,
                                s.toString().length - 2
                            )
                    }
                }
                var areaCode = ""
                var first3 = ""
                var last7 = ""
                if (phoneNumber.length >= 3) {
                    areaCode = phoneNumber.substring(0, 3)
                } else if (phoneNumber.length < 3) {
                    areaCode = phoneNumber.substring(0, phoneNumber.length)
                }
                if (phoneNumber.length >= 6) {
                    first3 = phoneNumber.substring(3, 6)
                    last7 = phoneNumber.substring(6, phoneNumber.length)
                } else if (phoneNumber.length in 4..5) {
                    first3 = phoneNumber.substring(3, phoneNumber.length)
                }
                val buffer = StringBuffer()
                if (areaCode.isNotEmpty()) {
                    buffer.append(areaCode)
                }
                if (first3.isNotEmpty()) {
                    buffer.append("-").append(first3)
                }
                if (last7.isNotEmpty()) {
                    buffer.append("-").append(last7)
                }
                editText.removeTextChangedListener(this)
                editText.setText(buffer.toString())
                // Unlike insertion, the cursor stays at the deletion point, clamped to the new
                // length.
                if (cursorPosition <= editText.text.toString().length) {
                    editText.setSelection(cursorPosition)
                } else {
                    editText.setSelection(editText.text.toString().length)
                }
                editText.addTextChangedListener(this)
            } else {
                editText.removeTextChangedListener(this)
                editText.setText("")
                editText.addTextChangedListener(this)
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}

    companion object {
        //method to remove last dash and set new text with same as current with missing removed character
        fun removeCharAt(s: String, pos: Int, length: Int): String {
            // Keeps the characters after pos only when length exceeds pos; otherwise s is cut at
            // pos. Callers pass the dashed text's length minus one or two, not the length of s.
            // pos must lie within s, or substring throws.
            val last = if (length > pos) s.substring(pos + 1) else ""
            return s.substring(0, pos) + last
        }
    }

}
