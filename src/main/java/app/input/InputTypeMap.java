/*
 * Assigns switch case numbers by ordinal: InputType constants get 1 to 8, and ImeOption's NEXT and
 * DONE get 1 and 2, e.g. a lookup for DATE gives 2.
 */
package app.input;

import eu.lordarix.goalsmvi.model.enums.ImeOption;

public final class InputTypeMap {

	// Case numbers for switches over InputType and ImeOption, indexed by ordinal.
	public static final int[] $SwitchMap$app$input$InputType = new int[InputType.values().length];
	/**
	 * Blank final, set once in the static block after the InputType entries; any constant not
	 * listed there reads as 0, matching no case.
	 */
	public static final int[] $SwitchMap$eu$lordarix$goalsmvi$model$enums$ImeOption;

	static {
		$SwitchMap$app$input$InputType[InputType.PASSWORD.ordinal()] = 1;
		$SwitchMap$app$input$InputType[InputType.DATE.ordinal()] = 2;
		$SwitchMap$app$input$InputType[InputType.SHORT_TEXT.ordinal()] = 3;
		$SwitchMap$app$input$InputType[InputType.TEXT.ordinal()] = 4;
		$SwitchMap$app$input$InputType[InputType.EMAIL.ordinal()] = 5;
		$SwitchMap$app$input$InputType[InputType.NAME.ordinal()] = 6;
		$SwitchMap$app$input$InputType[InputType.DECIMAL.ordinal()] = 7;
		$SwitchMap$app$input$InputType[InputType.INTEGER.ordinal()] = 8;
		$SwitchMap$eu$lordarix$goalsmvi$model$enums$ImeOption = new int[ImeOption.values().length];
		$SwitchMap$eu$lordarix$goalsmvi$model$enums$ImeOption[ImeOption.NEXT.ordinal()] = 1;
		$SwitchMap$eu$lordarix$goalsmvi$model$enums$ImeOption[ImeOption.DONE.ordinal()] = 2;
	}
}
