// Stand-in for Brigadier in this project (com.mojang:brigadier is not served here): a typed line that is no command.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
