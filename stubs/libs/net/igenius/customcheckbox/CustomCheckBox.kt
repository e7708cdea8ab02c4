// Stand-in for the CustomCheckBox library (not served): a check box with isChecked, setChecked and a checked-change listener.
package net.igenius.customcheckbox

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class CustomCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs)
