/*
 * Declares an empty class in the manager package, with no members.
 */
package de.brineto.System.Manager;

public class FriendSystem {
}
