/*
 * Empty type; ClassNamesTest expects its canonical name "types.SecondNamedType".
 */
package types

class SecondNamedType
