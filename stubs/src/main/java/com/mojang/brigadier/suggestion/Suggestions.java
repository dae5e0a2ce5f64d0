// Stand-in for brigadier's Suggestions.
package com.mojang.brigadier.suggestion;
import java.util.*;
public record Suggestions(List<String> getList) { }
