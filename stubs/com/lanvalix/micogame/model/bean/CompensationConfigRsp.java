/* Stand-in for the mini-game library's protocol model (see BetElement): the game's compensation settings, kept by the Sic Bo state. */
package com.lanvalix.micogame.model.bean;

public class CompensationConfigRsp {
}
