package base.net.minisock.convert

/**
 * A room user's details as a PK notice carries them (each anchor's side). No caller reads a field
 * of it yet.
 */
class LiveUserInfo
