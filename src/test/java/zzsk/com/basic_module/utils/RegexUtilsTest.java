/*
 * Checks RegexUtils on phone numbers and e-mail addresses. A mobile must be 11 digits with an
 * allowed second digit. A landline may carry an area code, with or without a hyphen, or be a bare
 * seven digits. An e-mail needs a dotted domain and no spaces.
 */
package zzsk.com.basic_module.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegexUtilsTest {

    @Test
    public void phoneAndEmailChecks() {
        assertTrue(RegexUtils.checkMobile("13912345678"));
        assertFalse(RegexUtils.checkMobile("12912345678"));
        assertFalse(RegexUtils.checkMobile("1391234567"));
        assertTrue(RegexUtils.checkPhone("010-12345678"));
        assertTrue(RegexUtils.checkPhone("02812345678"));
        assertTrue(RegexUtils.checkPhone("1234567"));
        assertFalse(RegexUtils.checkPhone("12-345"));
        assertTrue(RegexUtils.checkEmail("a.b+c@shop.example.com"));
        assertFalse(RegexUtils.checkEmail("a@b"));
        assertFalse(RegexUtils.checkEmail("a b@c.com"));
    }
}
