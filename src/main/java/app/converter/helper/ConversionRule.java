/*
 * Holds one pattern and its replacement as public final fields, so a rule never changes after it
 * is built.
 */
package app.converter.helper;

/**
 * One rule of a conversion table: every occurrence of {@code pattern} is replaced by
 * {@code replacement}.
 */
public class ConversionRule {
	public final String pattern;
	public final String replacement;

	public ConversionRule(final String pattern, final String replacement) {
		this.pattern = pattern;
		this.replacement = replacement;
	}
}
