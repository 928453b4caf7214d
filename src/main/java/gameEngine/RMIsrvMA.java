/*
 * An empty public class with no fields or methods.
 */
package gameEngine;

public class RMIsrvMA  {

}
