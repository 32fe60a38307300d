/*
 * Bundles a set of text and style values, fixed at construction, into an object that can be called
 * with a subcompose measure scope and layout constraints. It can therefore serve wherever a
 * two-argument measure function is expected. Each call passes the stored values unchanged and in
 * declaration order to else_, followed by the scope and constraints, and returns whatever else_
 * returns.
 */
package unnamed

import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import com.stripe.android.uicore.text.else_
import kotlin.jvm.internal.Ref

// Subcompose measure lambda: forwards the captured text parameters together with the scope and constraints.
class MiddleEllipsisTextLambda(
    val resultRef: Ref.ObjectRef<Any?>,
    val text: String,
    val ellipsis: Char,
    val color: Long,
    val fontSize: Long,
    val fontStyle: FontStyle?,
    val fontWeight: FontWeight?,
    val fontFamily: FontFamily?,
    val letterSpacing: Long,
    val textDecoration: TextDecoration?,
    val textAlign: TextAlign?,
    val lineHeight: Long,
    val softWrap: Boolean,
    val style: TextStyle?,
    val testTag: String,
    val onTextLayout: Function1<Any?, Unit>,
    val maxLines: Int,
    val placeholders: List<Any?>
) : Function2<SubcomposeMeasureScope, Constraints, Any?> {
    /**
     * Only the scope and constraints change between calls. Every other argument comes from fields,
     * so repeated measure passes see the same text, style and callback. They also share the same
     * resultRef holder, whose contents are visible to any other code holding that reference.
     */
    override fun invoke(measureScope: SubcomposeMeasureScope, constraints: Constraints): Any? {
        // Arguments are matched to else_ by position. Color, fontSize, letterSpacing and
        // lineHeight are all Long, so swapping two of them would still compile.
        return else_(
            resultRef, text, ellipsis, color, fontSize, fontStyle, fontWeight,
            fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, softWrap, style,
            testTag, onTextLayout, maxLines, placeholders, measureScope, constraints
        )
    }
}
