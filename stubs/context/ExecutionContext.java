/*
 * Stand-in for the coroutine library's context (kotlinx CoroutineContext): the type that a
 * dispatcher is handed with each block. The dispatchers here do not read it.
 */
package context;

public interface ExecutionContext {
}
