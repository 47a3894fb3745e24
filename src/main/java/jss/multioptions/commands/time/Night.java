/*
 * Declares an empty class in the time commands package, with no members.
 */
package jss.multioptions.commands.time;

public class Night {

}
