#!/usr/bin/env bash
# Copies src/main/java to target/staged-src, leaving out the files named after the base folder
# (pom.xml's list of sources that don't compile yet), so kotlinc and javac both skip them.
set -euo pipefail
base=$1; shift
rm -rf "$base/target/staged-src"; mkdir -p "$base/target"
cp -r "$base/src/main/java" "$base/target/staged-src"
for f in "$@"; do rm -f "$base/target/staged-src/$f"; done
