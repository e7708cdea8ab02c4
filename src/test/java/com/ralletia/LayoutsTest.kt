/*
 * Inflates every layout resource through its generated binding class, under Robolectric with the
 * app theme. Reflection over R.layout builds each binding's name and calls its static inflate.
 * Every failure is gathered into one message, so a single run reports all broken layouts together.
 */
package com.ralletia

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Inflates every layout through its own binding class. bind() throws on a missing view, and the
 * typed assignment in bind() throws on a view of the wrong class.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        var tested = 0
        val failures = R.layout::class.java.fields.mapNotNull { field ->
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            // A layout with no generated binding class is skipped and not counted.
            val binding = runCatching { Class.forName("com.ralletia.databinding.$name") }.getOrNull() ?: return@mapNotNull null
            tested++
            runCatching {
                binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, null, false)
            }.exceptionOrNull()?.let { "${field.name}: ${it.cause ?: it}" }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // Guards against a pass in which no binding class resolves at all. Then failures would be
        // empty and the first assertion alone would pass.
        assertTrue("only $tested bindings found", tested >= 106)
    }
}
