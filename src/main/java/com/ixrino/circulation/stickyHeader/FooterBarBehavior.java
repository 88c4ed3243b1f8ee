/*
 * Declares an empty class with no fields or methods.
 */
package com.ixrino.circulation.stickyHeader;

public class FooterBarBehavior {
}
