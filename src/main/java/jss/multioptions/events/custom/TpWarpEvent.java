/*
 * Empty class with no fields, constructors or methods of its own.
 */
package jss.multioptions.events.custom;

public class TpWarpEvent{

}
