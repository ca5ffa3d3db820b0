package app.input

/** Enum defines all available input field value types */
enum class InputType {
    // Text and date value input
    PASSWORD,
    /**
     * Only DateFieldFilter accepts DATE, whose values arrive as DateTime rather than text.
     */
    DATE,
    SHORT_TEXT,
    TEXT,
    EMAIL,
    NAME,
    // Numeric value input
    DECIMAL,
    INTEGER
}
