package app.reflect

/**
 * Combines KClassBase and Reflected and declares no members of its own.
 */
public interface KClassLike<T : Any> : KClassBase, Reflected
