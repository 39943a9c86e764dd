/**
 * Empty final class: no members, and it cannot be subclassed.
 */
final public class NativeConstants {
}
