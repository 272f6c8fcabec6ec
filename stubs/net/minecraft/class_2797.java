// Stand-in for the game's chat packet.
package net.minecraft;

public record class_2797(String comp_945) {
}
