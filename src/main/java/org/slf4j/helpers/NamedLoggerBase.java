package org.slf4j.helpers;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import org.slf4j.Marker;

/**
 * An abstract implementation of the {@link Logger} interface.
 */
public abstract class NamedLoggerBase implements Logger, Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 7535258609338176893L;

	/**
	 * The name of this Logger instance.
	 */
	public String name;

	/**
	 * Returns the public name field as is, so any value assigned to it directly is what
	 * readResolve later looks up.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Each level declares the same set: a plain message, one or two arguments, varargs, and a
	 * Throwable, each repeated with a Marker first. Subclasses supply all of them.
	 */
	public abstract boolean isTraceEnabled();
	public abstract void trace(final String msg);
	public abstract void trace(final String format, final Object arg);
	public abstract void trace(final String format, final Object arg1, final Object arg2);
	public abstract void trace(final String format, final Object... arguments);
	public abstract void trace(final String msg, final Throwable t);
	public abstract boolean isTraceEnabled(final Marker marker);
	public abstract void trace(final Marker marker, final String msg);
	public abstract void trace(final Marker marker, final String format, final Object arg);
	public abstract void trace(final Marker marker, final String format, final Object arg1, final Object arg2);
	public abstract void trace(final Marker marker, final String format, final Object... argArray);
	public abstract void trace(final Marker marker, final String msg, final Throwable t);

	/**
	 * Same set of overloads as the trace level.
	 */
	public abstract boolean isDebugEnabled();
	@Override
	public abstract void debug(final String msg);
	public abstract void debug(final String format, final Object arg);
	public abstract void debug(final String format, final Object arg1, final Object arg2);
	public abstract void debug(final String format, final Object... arguments);
	public abstract void debug(final String msg, final Throwable t);
	public abstract boolean isDebugEnabled(final Marker marker);
	public abstract void debug(final Marker marker, final String msg);
	public abstract void debug(final Marker marker, final String format, final Object arg);
	public abstract void debug(final Marker marker, final String format, final Object arg1, final Object arg2);
	public abstract void debug(final Marker marker, final String format, final Object... arguments);
	public abstract void debug(final Marker marker, final String msg, final Throwable t);

	/**
	 * Same set of overloads as the trace level.
	 */
	public abstract boolean isInfoEnabled();
	@Override
	public abstract void info(final String msg);
	public abstract void info(final String format, final Object arg);
	public abstract void info(final String format, final Object arg1, final Object arg2);
	public abstract void info(final String format, final Object... arguments);
	public abstract void info(final String msg, final Throwable t);
	public abstract boolean isInfoEnabled(final Marker marker);
	public abstract void info(final Marker marker, final String msg);
	public abstract void info(final Marker marker, final String format, final Object arg);
	public abstract void info(final Marker marker, final String format, final Object arg1, final Object arg2);
	public abstract void info(final Marker marker, final String format, final Object... arguments);
	public abstract void info(final Marker marker, final String msg, final Throwable t);

	/**
	 * Same set of overloads as the trace level.
	 */
	public abstract boolean isWarnEnabled();
	@Override
	public abstract void warn(final String msg);
	@Override
	public abstract void warn(final String format, final Object arg);
	@Override
	public abstract void warn(final String format, final Object arg1, final Object arg2);
	public abstract void warn(final String format, final Object... arguments);
	public abstract void warn(final String msg, final Throwable t);
	public abstract boolean isWarnEnabled(final Marker marker);
	public abstract void warn(final Marker marker, final String msg);
	public abstract void warn(final Marker marker, final String format, final Object arg);
	public abstract void warn(final Marker marker, final String format, final Object arg1, final Object arg2);
	public abstract void warn(final Marker marker, final String format, final Object... arguments);
	public abstract void warn(final Marker marker, final String msg, final Throwable t);

	/**
	 * Same set of overloads as the trace level.
	 */
	public abstract boolean isErrorEnabled();
	@Override
	public abstract void error(final String msg);
	public abstract void error(final String format, final Object arg);
	public abstract void error(final String format, final Object arg1, final Object arg2);
	public abstract void error(final String format, final Object... arguments);
	@Override
	public abstract void error(final String msg, final Throwable t);
	public abstract boolean isErrorEnabled(final Marker marker);
	public abstract void error(final Marker marker, final String msg);
	public abstract void error(final Marker marker, final String format, final Object arg);
	public abstract void error(final Marker marker, final String format, final Object arg1, final Object arg2);
	public abstract void error(final Marker marker, final String format, final Object... arguments);
	public abstract void error(final Marker marker, final String msg, final Throwable t);

	/**
	 * Upon reserialization, return LoggerFactory.getLogger(this.name).
	 * 
	 */
	public Object readResolve() throws ObjectStreamException {
		// Serialization calls this after reading the object. The deserialized instance is
		// discarded and replaced by the logger the factory returns for the stored name. This
		// relies on name having been written with the object, and the signature must stay as
		// declared for serialization to find it.
		return LoggerFactory.getLogger(getName());
	}
}
