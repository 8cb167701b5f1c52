package unnamed;

/**
 * A field annotation carrying an int value and a mode.
 */
public @interface FieldOption {

	RecordPolicy mode() default RecordPolicy.DEFAULT;
	/**
	 * version has no default and must be given at every use.
	 */
	int version();
}
