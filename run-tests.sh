#!/bin/bash
# Builds the app and runs all tests from a clean checkout: installs Debian's aapt/aapt2 and
# android-framework-res when they are missing, then runs Maven. Extra arguments go to Maven.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt2 >/dev/null || ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
# nativeruntime-dist-compat 1.0.19 (the pinned version) has no Linux Arm library; 1.0.20 has one.
ARM=()
if [ "$(uname -m)" = aarch64 ]; then ARM=(-Dnativeruntime.version=1.0.20); fi
exec mvn -q -B test "${ARM[@]}" "$@"
