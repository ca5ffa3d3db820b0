package app.auth.validation

import app.auth.login.RegisterCredentials
import eu.lordarix.goalsmvi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InputValidatorTest {

    private val validator: InputValidator<*> = RegisterCredentials("", "", "")

    @Test
    fun `e-mail is required first, then checked for its format`() {
        assertEquals(R.string.validation_field_required, validator.validateEmail(" "))
        assertEquals(R.string.validation_wrong_email_format, validator.validateEmail("jan@"))
        assertNull(validator.validateEmail("jan@example.com"))
    }

    @Test
    fun `password is required and needs five characters`() {
        assertEquals(R.string.validation_field_required, validator.validatePassword(""))
        assertEquals(R.string.validation_password_to_short, validator.validatePassword("abcd"))
        assertNull(validator.validatePassword("abcde"))
    }
}
