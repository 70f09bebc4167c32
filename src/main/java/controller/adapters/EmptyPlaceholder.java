/*
 * An empty package-private class with no fields or methods.
 */
package controller.adapters;

class EmptyPlaceholder {
}
