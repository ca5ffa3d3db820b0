/*
 * Unit test of how TextToNumberMapper chooses between Int, Double and Empty.
 */
package app.input

import org.junit.Assert.assertEquals
import org.junit.Test

class TextToNumberMapperTest {

    @Test
    fun `whole numbers stay Int, others become Double, text becomes Empty`() {
        assertEquals(FormFieldValue.Number(5), TextToNumberMapper.apply("5"))
        assertEquals(FormFieldValue.Number(5.5), TextToNumberMapper.apply("5.5"))
        // 2147483648 is one past Int.MAX_VALUE, so it falls back to Double.
        assertEquals(FormFieldValue.Number(2147483648.0), TextToNumberMapper.apply("2147483648"))
        assertEquals(FormFieldValue.Empty, TextToNumberMapper.apply("five"))
    }
}
