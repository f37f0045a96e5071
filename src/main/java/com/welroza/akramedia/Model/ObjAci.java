/*
 * Declares a class with no fields or methods, so it carries no data.
 */
package com.welroza.akramedia.Model;

public class ObjAci {
}
