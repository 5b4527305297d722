/*
 * Empty type; ClassNamesTest expects its canonical name "types.FirstNamedType".
 */
package types

class FirstNamedType
