// Stand-in for AppLovin's loaded ad (obfuscated name com.applovin.c.a_2).
package com.applovin.c;

public class a_2 {
}
