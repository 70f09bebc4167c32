/*
 * Declares an empty package-private class with no fields or methods.
 */
package controller.adapters;

class BlankHolder {
}
