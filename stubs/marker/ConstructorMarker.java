/*
 * Stand-in for Kotlin's constructor marker: the type of the extra argument that marks a
 * constructor with default values. Nothing is made of it; callers pass null.
 */
package marker;

public final class ConstructorMarker {

    private ConstructorMarker() {
    }
}
