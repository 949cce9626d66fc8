/*
 * Pins Validator's input rules at their edges: one character past each length limit, a
 * non-alphanumeric character, and empty or null input.
 */
package com.velterix.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorTest {

    @Test
    public void usernameIsSixToTwentyFiveLettersOrDigits() {
        assertTrue(Validator.isValidUsername("abc123"));
        // Twenty-five characters is the longest username that passes; the next case has twenty-six
        // and fails.
        assertTrue(Validator.isValidUsername("a234567890123456789012345"));
        assertFalse(Validator.isValidUsername("ab"));
        assertFalse(Validator.isValidUsername("a2345678901234567890123456"));
        assertFalse(Validator.isValidUsername("abc_123"));
        assertFalse(Validator.isValidUsername(""));
        assertFalse(Validator.isValidUsername(null));
    }

    @Test
    public void passwordIsSixToEightDigits() {
        assertTrue(Validator.isValidPassword("123456"));
        assertTrue(Validator.isValidPassword("12345678"));
        // Five characters fails, and so does a letter among digits.
        assertFalse(Validator.isValidPassword("abc12"));
        assertFalse(Validator.isValidPassword("123456789"));
        assertFalse(Validator.isValidPassword("12345a"));
        // isValid needs both parts to be valid; a null password gives false instead of throwing.
        assertFalse(Validator.isValid("abc123", null));
        assertTrue(Validator.isValid("abc123", "123456"));
    }
}
